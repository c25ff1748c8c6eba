/*
 * Wraps the drawer menu view it is given and resolves its five text entries once, searching only
 * inside that menu.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/** The drawer's navigation menu in R.layout.activity_main. */
public final class NavigationBinding {

  /** The drawer child that DrawerLayout opens and closes. */
  public final LinearLayout menuLayout;

  public final TextView tvRateUs;

  public final TextView tvMoreApps;

  public final TextView tvPrivacyPolicy;

  public final TextView tvShareApp;

  public final TextView tvRemoveAds;

  public NavigationBinding(View menuLayout) {
    // The cast throws ClassCastException unless the view passed in is a LinearLayout; the lookups
    // run on the parameter, so ids outside the menu come back null.
    this.menuLayout = (LinearLayout) menuLayout;
    this.tvRateUs = menuLayout.findViewById(R.id.tvRateUs);
    this.tvMoreApps = menuLayout.findViewById(R.id.tvMoreApps);
    this.tvPrivacyPolicy = menuLayout.findViewById(R.id.tvPrivacyPolicy);
    this.tvShareApp = menuLayout.findViewById(R.id.tvShareApp);
    this.tvRemoveAds = menuLayout.findViewById(R.id.tvRemoveAds);
  }
}
