package unnamed;

import android.view.View;

import app.junk.viewholder.AppsAdapter;
import app.model.AppInfo;

/**
 * Kinds 0-2 all forward to onItemOpen; only kind 3 calls onItemRemove. Position and item are
 * fixed at construction, so they keep the values from when the row was bound. Any other kind
 * throws NullPointerException.
 */
public final class OptionClickListener implements View.OnClickListener {
  // Selects which adapter listener callback the click is forwarded to.
  public final int kind;
  public final int position;
  public final Object adapter;
  public final Object item;

  public OptionClickListener(int kind, int position, Object adapter, Object item) {
    this.kind = kind;
    this.position = position;
    this.adapter = adapter;
    this.item = item;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    if (kind == 0) {
      ((AppsAdapter) this.adapter).listener.onItemOpen(this.position, (AppInfo) this.item);
    } else if (kind == 1) {
      ((AppsAdapter) this.adapter).listener.onItemOpen(this.position, (AppInfo) this.item);
    } else if (kind == 2) {
      ((AppsAdapter) this.adapter).listener.onItemOpen(this.position, (AppInfo) this.item);
    } else if (kind == 3) {
      ((AppsAdapter) this.adapter).listener.onItemRemove(this.position, (AppInfo) this.item);
    } else {
      throw null;
    }
  }
}
