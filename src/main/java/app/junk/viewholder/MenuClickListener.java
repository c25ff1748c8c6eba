/*
 * Handles a tap on a menu card. It tints the tapped row's inner background black, records the
 * row's position as adapter.selectedPosition, asks every row to rebind, and then notifies the
 * MenuListener. Rebinding re-applies each row's background from its model, so the black tint holds
 * only until that row is bound again.
 */
package app.junk.viewholder;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model2.MainModel;

public final class MenuClickListener implements View.OnClickListener {
    public final MenuAdapter adapter;
    public final MenuAdapter.MenuViewHolder holder;
    public final MainModel item;
    public final int position;

    @Override
    public final void onClick(final View view) {
        holder.background.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(adapter.context, R.color.black)));
        adapter.selectedPosition = position;
        // The full rebind is what moves the highlight; e.g. going from row 2 to row 5 turns row 2
        // white and row 5 its own colour.
        adapter.notifyDataSetChanged();
        adapter.listener.onItemClick(item, position);
    }

    public MenuClickListener(MenuAdapter adapter, MenuAdapter.MenuViewHolder holder, int position, MainModel item) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
        this.item = item;
    }
}
