/*
 * Lists MoreAppInfo entries in item_more_apps rows, each with the app's name and an icon that
 * Glide loads from the item's path. Taps on a row and on its install button both go to
 * MoreAppClickListener, which receives this adapter, the position and the item.
 */
package app.junk.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import java.util.ArrayList;
import java.util.Objects;

import app.model2.MoreAppInfo;
import unnamed.MoreAppClickListener;

/**
 * One row per MoreAppInfo. The whole row and the install button each get a
 * MoreAppClickListener; they differ only by the first argument, 0 for the row and 1 for the
 * button.
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, held by reference; positions index straight into it.
     */
    public final ArrayList<MoreAppInfo> items;
    public MoreAppsListener listener;
    public Context context;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MoreAppsViewHolder holder = (MoreAppsViewHolder) viewHolder;
        final MoreAppInfo item = items.get(position);
        final TextView nameView = holder.nameView;
        nameView.setText(String.valueOf(item.name));
        try {
            // Glide.with on the adapter's context ties these loads to that context's lifecycle.
            final RequestManager requestManager = Glide.with(context);
            final String path = item.path;
            // The previous row's icon goes first, so a null path, which throws here and is
            // caught below, leaves the icon empty.
            requestManager.clear(holder.iconView);
            Objects.requireNonNull(path);
            final RequestBuilder<Drawable> requestBuilder = requestManager.load(path);
            requestBuilder.into(holder.iconView);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // New listeners on each bind replace those from the row's previous item, so taps report
        // the position as of this bind.
        holder.itemLayout.setOnClickListener(new MoreAppClickListener(0, position, this, item));
        holder.installButton.setOnClickListener(new MoreAppClickListener(1, position, this, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_apps, parent, false);
        return new MoreAppsViewHolder(view);
    }

    public MoreAppsAdapter(final Context context, final ArrayList<MoreAppInfo> items, final MoreAppsListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * Receives the tapped row's position together with its MoreAppInfo.
     */
    public interface MoreAppsListener {
        void onMoreAppClick(int position, MoreAppInfo item);
    }

    /**
     * Looks its views up once per inflated row; binding then works only through these fields.
     */
    public final class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public Button installButton;
        public ConstraintLayout itemLayout;

        public MoreAppsViewHolder(final View itemView) {
            super(itemView);
            this.installButton = (Button) itemView.findViewById(R.id.btnInstall);
            this.nameView = (TextView) itemView.findViewById(R.id.tvAppname);
            this.iconView = (ImageView) itemView.findViewById(R.id.imgIcon);
            this.itemLayout = (ConstraintLayout) itemView.findViewById(R.id.consitem);
        }
    }

}
