/*
 * Shows a list of AppInfo entries in a RecyclerView, one item_apps_manager row per entry, and
 * passes taps on to an AppActionListener. The adapter stores the list it was given rather than a
 * copy, so getItemCount and each bind read the list's current contents. Callers that change the
 * list must notify the adapter themselves. A tap on the icon, size or name asks the listener to
 * open the app, and a tap on the uninstall view asks it to remove the app.
 */
package app.junk.viewholder;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

import app.model.AppInfo;

import java.util.ArrayList;

public final class AppsAdapter extends RecyclerView.Adapter<AppsAdapter.AppViewHolder> {
    public Context context;
    public final ArrayList<AppInfo> apps;
    public AppActionListener listener;

    public AppsAdapter(Context context, ArrayList<AppInfo> apps, AppActionListener listener) {
        this.context = context;
        this.apps = apps;
        this.listener = listener;
    }

    /**
     * Both callbacks get the adapter position and the entry as they were when the row was bound.
     */
    public interface AppActionListener {
        void onItemRemove(int position, AppInfo appInfo);

        void onItemOpen(int position, AppInfo appInfo);
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView sizeView;
        public ImageFilterView iconView;
        public TextView uninstallView;

        /**
         * Looks up the four views once, so each bind only sets their contents.
         */
        public AppViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvAppName);
            sizeView = itemView.findViewById(R.id.tvSize);
            iconView = itemView.findViewById(R.id.iconApp);
            uninstallView = itemView.findViewById(R.id.tv_uninstall);
        }
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apps_manager, parent, false);
        return new AppViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo appInfo = apps.get(position);
        // The size shown is the app's size in bytes, formatted in the platform's short units.
        holder.sizeView.setText(Formatter.formatShortFileSize(context, appInfo.size));
        holder.nameView.setText(appInfo.appName);
        holder.iconView.setImageDrawable(appInfo.icon);

        // Three views share the open action, and each bind replaces the listeners that a recycled
        // holder still carried.
        holder.iconView.setOnClickListener(v ->
                listener.onItemOpen(position, appInfo)
        );
        holder.sizeView.setOnClickListener(v ->
                listener.onItemOpen(position, appInfo)
        );
        holder.nameView.setOnClickListener(v ->
                listener.onItemOpen(position, appInfo)
        );
        holder.uninstallView.setOnClickListener(v ->
                listener.onItemRemove(position, appInfo)
        );
    }
}
