package app.binding;

import android.view.LayoutInflater;

import androidx.drawerlayout.widget.DrawerLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * View binding of R.layout.activity_main, the home screen: a drawer holding the home content and
 * the navigation menu. The home content is reachable under every name its callers use
 * (layoutMain, content, mainLayout, scanLayout); all four are the same object.
 */
public final class ActivityMainBinding {

  public final DrawerLayout drawerLayout;

  public final NavigationBinding navigationBinding;

  public final MainContentBinding contentBinding;

  public final DrawerLayout drawerSecondary;

  public final NavigationBinding navigationView;

  public final MainContentBinding layoutMain;

  public final MainContentBinding content;

  public final MainContentBinding mainLayout;

  public final MainContentBinding scanLayout;

  public final  DrawerLayout rootView;

  /**
   * rootView and drawerLayout come from separate arguments of the same type, so keep their order
   * at call sites.
   */
  public ActivityMainBinding(DrawerLayout rootView, DrawerLayout drawerMain, NavigationBinding navigationView, MainContentBinding contentBinding) {
    this.rootView = rootView;
    this.drawerLayout = drawerMain;
    this.navigationBinding = navigationView;
    this.contentBinding = contentBinding;
    this.drawerSecondary = drawerMain;
    this.navigationView = navigationView;
    this.layoutMain = contentBinding;
    this.content = contentBinding;
    this.mainLayout = contentBinding;
    this.scanLayout = contentBinding;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    DrawerLayout root = (DrawerLayout) inflater.inflate(R.layout.activity_main, null, false);
    return new ActivityMainBinding(root, root, new NavigationBinding(root.findViewById(R.id.menuLayout)),
        new MainContentBinding(root.findViewById(R.id.layoutMain)));
  }

  public DrawerLayout getRoot() {
    return rootView;
  }
}
