/*
 * Renders MainModel menu entries as cards and tracks one selected position. A bind tints the inner
 * background with the model's background colour and the arrow with its colour. The outer container
 * takes that colour when the row is selected and white otherwise. A tap goes through
 * MenuClickListener, which updates selectedPosition, rebinds every row and then calls the
 * MenuListener. The compact flag picks one of two layouts when views are created.
 */
package app.junk.viewholder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;

import app.model2.MainModel;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row compared by equality in onBindViewHolder; a value that matches no position, such as
     * -1, leaves every row white.
     */
    public int selectedPosition;

    public final Context context;
    public final ArrayList<MainModel> items;
    public final MenuListener listener;
    /**
     * Read only in onCreateViewHolder, so changing it later does not alter holders already
     * created.
     */
    public boolean compact;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MenuViewHolder holder = (MenuViewHolder) viewHolder;
        MainModel mainModel = items.get(position);
        holder.titleView.setText(mainModel.title);
        holder.descView.setText(mainModel.desc);
        // mainModel.background and mainModel.color are colour resource ids resolved by
        // ContextCompat.getColor; an unknown id throws Resources.NotFoundException.
        holder.background.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, mainModel.background)));
        holder.container.setOnClickListener(new MenuClickListener(this, holder, position, mainModel));
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.arrowView, ColorStateList.valueOf(ContextCompat.getColor(context, mainModel.color)));
        // Both branches set a tint, so a recycled holder never carries over an old highlight; e.g.
        // with selectedPosition 2, row 2 takes its model's colour and rows 0, 1 and 3 turn white.
        if (selectedPosition == position) {
            holder.container.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, mainModel.color)));
        }
        else {
            holder.container.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Both layouts must contain all five ids that MenuViewHolder looks up, since the same
        // holder class serves both, and a missing id leaves a null field that fails at bind.
        if (compact) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main, parent, false);
            return new MenuViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_small, parent, false);
        return new MenuViewHolder(view);
    }

    public MenuAdapter(final Context context, final ArrayList<MainModel> items, final int selectedPosition, final boolean compact, final MenuListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.selectedPosition = selectedPosition;
        this.compact = compact;
        this.listener = listener;
    }

    /**
     * Called only after selectedPosition has been updated and a rebind requested, so the
     * implementation sees the new selection.
     */
    public interface MenuListener {
        void onItemClick(MainModel item, int position);
    }

    public final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout container;
        public final ConstraintLayout background;
        public final AppCompatTextView titleView;
        public final AppCompatTextView descView;
        public final AppCompatImageView arrowView;

        public MenuViewHolder(final View itemView) {
            super(itemView);
            this.container = (ConstraintLayout) itemView.findViewById(R.id.consItem);
            this.background = (ConstraintLayout) itemView.findViewById(R.id.const_item_bg);
            this.titleView = (AppCompatTextView) itemView.findViewById(R.id.tv_title);
            this.descView = (AppCompatTextView) itemView.findViewById(R.id.tv_desc);
            this.arrowView = (AppCompatImageView) itemView.findViewById(R.id.img_Go);
        }
    }


}
