/*
 * Relays a tap on a file row's icon to FileListener.onItemClick, with the position and item fixed
 * at creation. The listener itself is looked up on the adapter at tap time.
 */
package app.junk.viewholder;

import android.view.View;

import app.model2.CacheItem;

public final class FileClickListener implements View.OnClickListener {
    public final FileAdapter adapter;
    public final CacheItem item;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.listener.onItemClick(position, item);
    }

    public FileClickListener(FileAdapter adapter, int position, CacheItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
