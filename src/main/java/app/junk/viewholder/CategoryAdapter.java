/*
 * Lists AppEntity rows under section headers, with a tick box for each app, and reports each tick
 * change to a CheckChangeListener. getItemViewType marks each entry as a header or an item,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it in. Tick state is
 * kept in the adapter's unchecked map, keyed by position, not in the recycled views, so a row
 * keeps its state when it is scrolled away and back. Rows start ticked because the map reads false
 * for any position never written.
 */
package app.junk.viewholder;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model3.AppEntity;

import java.util.ArrayList;
import java.util.Objects;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final ArrayList<AppEntity> apps;
    /**
     * Treated as a color resource id, since every use passes it to ContextCompat.getColor.
     */
    public int accentColor;
    public CheckChangeListener listener;
    /** The positions of the rows the user unticked; every other row is ticked. */
    public final SparseBooleanArray unchecked = new SparseBooleanArray();
    /**
     * The constructor fixes these at 1 for headers and 2 for items, and getItemViewType,
     * onCreateViewHolder and onBindViewHolder must all agree on them.
     */
    public final int viewTypeHeader;
    public final int viewTypeItem;

    public interface CheckChangeListener {
        /**
         * isChecked arrives as the string "true" or "false", not as a boolean.
         */
        void onCheckedChanged(int position, AppEntity appEntity, String isChecked);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageFilterView iconView;
        public CheckBox checkBox;

        public ItemViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvAppName);
            sizeView = itemView.findViewById(R.id.tvSize);
            iconView = itemView.findViewById(R.id.iconApp);
            checkBox = itemView.findViewById(R.id.itemcheckbox);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            iconView = itemView.findViewById(R.id.imgIcon);
        }
    }

    public CategoryAdapter(Context context, ArrayList<AppEntity> apps, int accentColor, CheckChangeListener listener) {
        this.context = context;
        this.apps = apps;
        this.accentColor = accentColor;
        this.listener = listener;
        viewTypeHeader = 1;
        viewTypeItem = 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with this package name are section headers
        if (Objects.equals(apps.get(position).packageName, "my_title")) {
            return viewTypeHeader;
        }
        return viewTypeItem;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeHeader) {
            View headerView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_text_layout, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View rowView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.apps_item, parent, false);
            return new ItemViewHolder(rowView);
        }
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppEntity appEntity = apps.get(position);
        // This local context comes from the item view and shadows the field for the lookups below.
        Context context = holder.itemView.getContext();
        // The view type stored on the holder picks the branch, so the cast below matches the
        // holder that onCreateViewHolder built.
        if (holder.getItemViewType() == viewTypeHeader) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            AppEntity headerEntity = apps.get(position);

            headerHolder.titleView.setText(headerEntity.appName);
            // Only five titles get an icon: three share the system apps drawable and two share the
            // third party one.
            if (Objects.equals(headerEntity.appName, "System Apps")) {
                headerHolder.iconView.setBackgroundResource(R.drawable.ic_power_saver_systemm_apps);
            } else if (Objects.equals(headerEntity.appName, "Third Party Apps")) {
                headerHolder.iconView.setBackgroundResource(R.drawable.ic_power_saver_thirdparty);
            } else if (Objects.equals(headerEntity.appName, "Phone Settings")) {
                headerHolder.iconView.setBackgroundResource(R.drawable.ic_power_saver_systemm_apps);
            } else if (Objects.equals(headerEntity.appName, "Background Processes")) {
                headerHolder.iconView.setBackgroundResource(R.drawable.ic_power_saver_systemm_apps);
            } else if (Objects.equals(headerEntity.appName, "Phone Apps")) {
                headerHolder.iconView.setBackgroundResource(R.drawable.ic_power_saver_thirdparty);
            } else {
                // An unknown title keeps its text but returns before the tint, so its icon view
                // keeps whatever background it already had.
                return;
            }
            headerHolder.iconView.setBackgroundTintList(ColorStateList.valueOf(
                    ContextCompat.getColor(
                            context,
                            accentColor
                    )
            ));
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            try {
                // The icon comes from the package manager by package name; if the lookup fails,
                // the error is printed and the rest of the row is still bound.
                Drawable appIcon =
                        context.getPackageManager().getApplicationIcon(appEntity.packageName);
                itemHolder.iconView.setImageDrawable(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemHolder.checkBox.setButtonTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(context, accentColor)));

            itemHolder.sizeView.setText(Formatter.formatShortFileSize(context, appEntity.size));
            itemHolder.nameView.setText(appEntity.appName.toString());
            // On API 23 and above the box also gets the custom checkbox drawable, looked up
            // through the adapter's context field rather than the item view's; any failure is
            // ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    ((ItemViewHolder) holder).checkBox.setButtonDrawable(ContextCompat.getDrawable(this.context, R.drawable.checkbox_custom));
                } catch (Exception e) {
                }
            }
            // Every toggle, from the user or from code, is reported with the position and entity
            // of this bind, and kept for the row's next bind.
            itemHolder.checkBox.setOnCheckedChangeListener((button, isChecked) -> {
                // The inverse is stored so that the map's default of false keeps meaning ticked;
                // for example, unticking row 3 stores true at 3. Because this listener is attached
                // before setChecked, a recycled box whose state differs fires it during the bind.
                // Rebinding row 3 in a holder whose box was ticked calls it with false, writes
                // true at 3 again and reports "false" for row 3.
                unchecked.put(position, !isChecked);
                if (isChecked) listener.onCheckedChanged(position, appEntity, "true");
                else listener.onCheckedChanged(position, appEntity, "false");
            });
            // A recycled holder keeps its last row's box, so the row's own state is set again.
            itemHolder.checkBox.setChecked(!unchecked.get(position));
        }
    }
}
