package app.binding;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerBinding {

  public final DrawerLayout drawerLayout;

  public final NavigationBinding navigationBinding;

  public final MainContentBinding contentBinding;

  public final  DrawerLayout rootView;

  /**
   * rootView and drawerLayout come from separate arguments of the same type, so keep their order
   * at call sites.
   */
  public DrawerBinding(DrawerLayout rootView, DrawerLayout drawerMain, NavigationBinding navigationView, MainContentBinding contentBinding) {
    this.rootView = rootView;
    this.drawerLayout = drawerMain;
    this.navigationBinding = navigationView;
    this.contentBinding = contentBinding;
  }
}
