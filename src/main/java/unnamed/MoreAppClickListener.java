/*
 * Passes a list-item click to the adapter's listener with the item's position and its MoreAppInfo.
 * Kinds 0 and 1 do the same thing; any other kind throws.
 */
package unnamed;

import android.view.View;

import app.junk.viewholder.MoreAppsAdapter;
import app.model2.MoreAppInfo;

public final class MoreAppClickListener implements View.OnClickListener {

  public final int kind;
  public final int position;
  public final Object owner;
  public final Object item;

  public MoreAppClickListener(int kind, int position, Object owner, Object item) {
    this.kind = kind;
    this.position = position;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // owner must be a MoreAppsAdapter and item a MoreAppInfo, or the casts throw
      // ClassCastException.
      case 0: {
        ((MoreAppsAdapter)owner).listener.onMoreAppClick(position,((MoreAppInfo)item));
        return;
      }
      case 1: {
        ((MoreAppsAdapter)owner).listener.onMoreAppClick(position,((MoreAppInfo)item));
        return;
      }
      default:
        throw null;
    }
  }
}
