/*
 * Relays a file row's checkbox changes to the FileListener, with the position and CacheItem fixed
 * when onBindViewHolder created it. adapter.listener is read at each change, so a later
 * reassignment of that field takes effect.
 */
package app.junk.viewholder;

import android.widget.CompoundButton;

import app.model2.CacheItem;

public final class FileCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FileAdapter adapter;
    public final CacheItem item;
    public final int position;

    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        adapter.listener.onItemChecked(position, item, isChecked);
    }

    public FileCheckListener(final FileAdapter adapter, final int position, final CacheItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }
}
