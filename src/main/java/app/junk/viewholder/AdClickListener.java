/*
 * Forwards a tap on an ad row's buy view to the owning adapter's AdListener, with the
 * PurchaseModel and position captured when the row was bound.
 */
package app.junk.viewholder;

import android.view.View;

import app.model2.PurchaseModel;

public final class AdClickListener implements View.OnClickListener {
    public final AdAdapter adapter;
    public final PurchaseModel item;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.listener.onAdBuyClick(item, position);
    }

    public AdClickListener(AdAdapter adapter, PurchaseModel item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
