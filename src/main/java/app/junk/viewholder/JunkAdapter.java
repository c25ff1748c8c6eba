/*
 * Shows AppGroupModel entries in item_junk rows, whose holder exposes a name, a size, a checkbox
 * and a progress view. The actual filling of a row is handed to BindJunkItemJob, invoked with the
 * adapter's main-dispatcher scope. This happens only for groups whose apps list is non-null.
 * JunkListener declares no methods, so nothing is reported back through it.
 */
package app.junk.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;
import com.alvatra.cleaner.phone.cleaner.speed.booster.utils.ProgressView;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import app.model2.AppGroupModel;

public final class JunkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list, held by reference; positions index straight into it.
     */
    public final ArrayList<AppGroupModel> items;
    public JunkListener listener;
    /**
     * Passed to each BindJunkItemJob, so binding work runs within this one scope.
     */
    public final CoroutineScope scope;
    public Context context;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final JunkViewHolder holder = (JunkViewHolder) viewHolder;
        final AppGroupModel appGroupModel = items.get(position);
        // A group whose apps is null gets no binding at all, and its row keeps whatever the
        // recycled views last showed.
        if (appGroupModel.apps != null) {
            // A new job object is made for each bind, carrying this adapter, the holder and the
            // group.
            new BindJunkItemJob(this, holder, appGroupModel).invoke(scope);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_junk, parent, false);
        return new JunkViewHolder(view);
    }

    public JunkAdapter(final Context context, final ArrayList<AppGroupModel> items, final JunkListener listener) {
        super();
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Items are bound on the main thread
        this.scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getMain()));
    }

    /**
     * Has no methods, so any object can be passed, and the adapter makes no calls on it.
     */
    public interface JunkListener {
    }

    /**
     * Looks its views up once per inflated row; binding then works only through these fields.
     */
    public final class JunkViewHolder extends RecyclerView.ViewHolder {
        public TextView appNameView;
        public TextView sizeView;
        public CheckBox checkBox;
        public ProgressView progressView;

        public JunkViewHolder(final View itemView) {
            super(itemView);
            this.appNameView = (TextView) itemView.findViewById(R.id.tvAppName);
            this.sizeView = (TextView) itemView.findViewById(R.id.tvSize);
            final ImageView expandView = (ImageView) itemView.findViewById(R.id.imgExpand);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.item_cehckbox);
            this.progressView = (ProgressView) itemView.findViewById(R.id.item_progress_bar);
        }
    }

}
