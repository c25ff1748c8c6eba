package unnamed;

import android.view.View;

import app.junk.viewholder.MoreAppsAdapter;
import app.model2.MoreAppInfo;

/**
 * Both kinds forward the click the same way to the adapter's listener with position and item;
 * owner must be a MoreAppsAdapter.
 */
public final class MediaItemClickListener implements View.OnClickListener {

  public final int kind;
  public final int offset;
  public final Object owner;
  public final Object item;

  public MediaItemClickListener(int kind, int index, Object owner, Object item) {
    this.kind = kind;
    this.offset = index;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        ((MoreAppsAdapter)owner).listener.onMoreAppClick(offset,((MoreAppInfo)item));
        return;
      }
      case 1: {
        ((MoreAppsAdapter)owner).listener.onMoreAppClick(offset,((MoreAppInfo)item));
        return;
      }
      default:
        // Any other kind throws NullPointerException.
        throw null;
    }
  }
}
