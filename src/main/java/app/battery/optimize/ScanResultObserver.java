package app.battery.optimize;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.CompeletionActivity;
import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.completionLargeFiles;

import java.util.ArrayList;
import java.util.List;

import app.battery.AppState;
import app.battery.MemoryHelper;
import app.model2.AppGroupModel;
import app.model3.AppEntity;
import androidx.lifecycle.Observer;

/**
 * Observes a scanned list. A non-empty result goes to CoolerDataLoader in the fragment's scope. An
 * empty one opens a completion screen directly and closes the activity.
 */
public final class ScanResultObserver implements Observer {
    public final ArrayList $firstList;
    public final ArrayList $fourthList;
    public final ArrayList $secondList;
    public final ArrayList $thirdList;
    public final CoolerFragment2 this$0;

    public ScanResultObserver(CoolerFragment2 coolerFragment2, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4) {
        this.this$0 = coolerFragment2;
        this.$firstList = arrayList;
        this.$secondList = arrayList2;
        this.$thirdList = arrayList3;
        this.$fourthList = arrayList4;
    }

    // The names CoolerDataLoader reads the fragment and the lists under.
    public CoolerFragment2 getFragment() {
        return this$0;
    }

    public ArrayList<AppEntity> getFirstList() {
        return $firstList;
    }

    public ArrayList<AppEntity> getSecondList() {
        return $secondList;
    }

    public ArrayList<AppEntity> getThirdList() {
        return $thirdList;
    }

    public ArrayList<AppEntity> getFourthList() {
        return $fourthList;
    }

    @Override
    public void onChanged(Object obj) {
        List list = (List) obj;
        // Only a non-empty list needs loading; the return keeps the completion path from also
        // running.
        if (list.size() > 0) {
            Log.d("TestViewModel", list.toString());
            new CoolerDataLoader(this, list).load(this.this$0.getScope());
            return;
        }
        // The value 4 is used both for the check lookup and for the completefrom extra.
        int i = 4;
        int check = MemoryHelper.nextCheckType(i);
        Intent intent;
        // Check type 5 opens the large-files completion screen; every other value opens the
        // general one.
        if (check != 5) {
            intent = new Intent(this.this$0.mActivity, CompeletionActivity.class);
        } else {
            intent = new Intent(this.this$0.mActivity, completionLargeFiles.class);
        }
        intent.putExtra("Show_completetion", check);
        ArrayList<AppGroupModel> groups = AppState.apps;
        intent.putExtra("completefrom", i);
        this.this$0.startActivity(intent);
        // The host activity is finished right after the completion screen is started.
        Activity activity = this.this$0.mActivity;
        Intrinsics.checkNotNull(activity);
        activity.finish();
    }
}
