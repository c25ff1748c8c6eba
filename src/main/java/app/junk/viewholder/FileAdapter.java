/*
 * Lists the CacheItem files of one category in item_files rows, showing each file's name and short
 * human-readable size. The icon depends on the category: "Videos" rows get a centre-cropped Glide
 * thumbnail loaded from the file path, while "Audios" and "Documents" rows get fixed drawables.
 * Each bind attaches new icon-click and checkbox listeners that pass the position and item to the
 * FileListener. The adapter keeps no checked or selected state of its own.
 */
package app.junk.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model2.CacheItem;

import java.io.File;
import java.util.ArrayList;

public final class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<CacheItem> files;
    /**
     * Matched in onBindViewHolder by exact, case-sensitive equality against "Videos", "Audios" and
     * "Documents"; a null category matches none of them.
     */
    public final String category;
    public FileListener listener;
    public Context context;

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final FileViewHolder holder = (FileViewHolder) viewHolder;
        final CacheItem item = files.get(position);
        final TextView sizeView = holder.sizeView;
        Long size = item.size;
        // Unboxing the Long requires item.size to be non-null; a null size throws a
        // NullPointerException here.
        final long longValue = size;
        // Yields a rounded value with a unit picked by the platform, such as a few hundred KB or a
        // couple of MB, according to the context's locale.
        final String formatShortFileSize = Formatter.formatShortFileSize(context, longValue);
        sizeView.setText(formatShortFileSize);
        TextView nameView = holder.nameView;
        nameView.setText(String.valueOf(item.name));
        // On API 23 and above the checkbox takes the custom drawable. Any exception is swallowed,
        // so the checkbox keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                holder.checkBox.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.checkbox_custom));
            }
            catch (Exception ex) {}
        }
        if ("Videos".equals(category)) {
            RequestManager requestManager = Glide.with(context);
            File file = item.file;
            String absolutePath = file.getAbsolutePath();
            // The absolute path is the Glide load key. centerCrop fills the icon view and crops
            // whatever overflows.
            RequestBuilder<Drawable> requestBuilder = requestManager.load(absolutePath).centerCrop();
            requestBuilder.into(holder.iconView);
        }
        else if ("Audios".equals(category)) {
            // For a category other than the three matched here, no icon is set, so the view keeps
            // the image from inflation or from its last bind.
            holder.iconView.setImageResource(R.drawable.ic_audio);
        }
        else if ("Documents".equals(category)) {
            holder.iconView.setImageResource(R.drawable.ic_document);
        }
        // Icon taps report through onItemClick, with the position as it was at this bind.
        holder.iconView.setOnClickListener(new FileClickListener(this, position, item));
        // Every checked change is reported with the position and item from this bind; the adapter
        // itself stores nothing about it.
        holder.checkBox.setOnCheckedChangeListener(new FileCheckListener(this, position, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_files, parent, false);
        return new FileViewHolder(view);
    }

    public FileAdapter(final Context context, final ArrayList<CacheItem> files, final String category, final FileListener listener) {
        super();
        this.files = files;
        this.category = category;
        this.listener = listener;
        this.context = context;
    }


    public final class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageFilterView iconView;
        public CheckBox checkBox;

        public FileViewHolder(final View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.tvAppName);
            this.sizeView = (TextView) itemView.findViewById(R.id.tvSize);
            this.iconView = (ImageFilterView) itemView.findViewById(R.id.iconApp);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.itemcheckbox);
        }
    }

    /**
     * The caller receives checkbox changes through onItemChecked and icon taps through
     * onItemClick, each with the row position and its CacheItem.
     */
    public interface FileListener {
        void onItemChecked(int position, CacheItem item, boolean isChecked);

        void onItemClick(int position, CacheItem item);
    }
}
