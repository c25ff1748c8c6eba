/*
 * Inflates fragment_phone_booster with no parent and looks up each scan-screen view once, keeping
 * it in a final field for the caller to read. The constructor is private, so inflate is the only
 * way to build one. The inflated root is cast to ConstraintLayout, so a layout with a different
 * root type throws ClassCastException. An id that is absent from the layout gives null from
 * findViewById, and that null is stored as it is.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * View binding of fragment_phone_booster, the booster's scan screen: the recent-apps row
 * (progressBar1, tvScanning1, tvResult) and the service-apps row (progressBar2, tvScanning2,
 * tvScanningApp, ServiceAppchcekbox, tvServiceApps).
 */
public final class FragmentPhoneBoosterBinding {

  public final ConstraintLayout rootView;
  public final ImageView progressBar1;
  public final ImageView progressBar2;
  public final TextView tvScanning1;
  public final TextView tvScanning2;
  public final TextView tvResult;
  public final TextView tvScanningApp;
  public final CheckBox ServiceAppchcekbox;
  public final TextView tvServiceApps;

  /**
   * Every lookup searches only the root's subtree, and each one runs once here, so callers never
   * repeat the search.
   */
  private FragmentPhoneBoosterBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
    progressBar1 = rootView.findViewById(R.id.progressBar1);
    progressBar2 = rootView.findViewById(R.id.progressBar2);
    tvScanning1 = rootView.findViewById(R.id.tvScanning1);
    tvScanning2 = rootView.findViewById(R.id.tvScanning2);
    tvResult = rootView.findViewById(R.id.tvResult);
    tvScanningApp = rootView.findViewById(R.id.tvScanningApp);
    ServiceAppchcekbox = rootView.findViewById(R.id.ServiceAppchcekbox);
    tvServiceApps = rootView.findViewById(R.id.tvServiceApps);
  }

  public static FragmentPhoneBoosterBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached and without
    // its layout_* attributes applied; the caller must attach it.
    return new FragmentPhoneBoosterBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_phone_booster, null, false));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
