/*
 * Serializable wrapper for an AppEntity list, stored by reference so later changes to that list
 * show through; the list argument must be non-null.
 */
package app.model2;

import java.io.Serializable;
import java.util.ArrayList;

import app.model3.AppEntity;

public final class UsageListModel implements Serializable {
    public ArrayList<AppEntity> appList;

    public UsageListModel() {
    }

    public UsageListModel(ArrayList<AppEntity> usageAppsList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usageAppsList, "usageAppsList");
        this.appList = usageAppsList;
    }
}
