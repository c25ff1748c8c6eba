/*
 * Shows one purchase option per PurchaseModel in a RecyclerView of item_remove_ads rows, each with
 * the option's period and price. Every bind attaches a new AdClickListener to the buy image. That
 * listener reports the tapped model and its position to the AdListener given at construction. The
 * item list is held by reference, so a caller that changes it must notify the adapter itself.
 */
package app.junk.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.model2.PurchaseModel;

public final class AdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's own list, not a copy; getItemCount and onBindViewHolder both read it, so a
     * position is a direct index into it.
     */
    public final ArrayList<PurchaseModel> items;
    public final AdListener listener;
    /**
     * Coroutine scope on the main dispatcher, with its own Job as parent.
     */
    public final CoroutineScope scope;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder returns an AdViewHolder for every viewType.
        final AdViewHolder holder = (AdViewHolder) viewHolder;
        final PurchaseModel purchaseModel = items.get(position);
        holder.periodView.setText(purchaseModel.period);
        // The price is shown exactly as String.valueOf renders it, with no currency or locale
        // formatting applied here.
        holder.priceView.setText(String.valueOf(purchaseModel.price));
        // A recycled row gets a new listener on each bind, which replaces the one from its earlier
        // item; e.g. rebinding a holder from row 0 to row 3 makes taps report row 3.
        holder.buyView.setOnClickListener(new AdClickListener(this, purchaseModel, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // but leaves attaching the view to the RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remove_ads, parent, false);
        return new AdViewHolder(view);
    }

    public AdAdapter(final Context context, final ArrayList<PurchaseModel> items, final AdListener listener) {
        super();
        this.items = items;
        this.listener = listener;
        // Job(null) creates a Job with no parent, so this scope is independent of any outer
        // coroutine.
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    }

    public interface AdListener {
        void onAdBuyClick(PurchaseModel item, int position);
    }

    public final class AdViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView priceView;
        public final AppCompatTextView periodView;
        public final ImageFilterView buyView;

        public AdViewHolder(final View itemView) {
            super(itemView);
            final ConstraintLayout itemLayout = (ConstraintLayout) itemView.findViewById(R.id.cons_item);
            this.priceView = (AppCompatTextView) itemView.findViewById(R.id.tvPackagePrice);
            this.periodView = (AppCompatTextView) itemView.findViewById(R.id.tvPeriod);
            this.buyView = (ImageFilterView) itemView.findViewById(R.id.imgBuy);
        }
    }

}
