/*
 * View model holding an empty StateHolder and an app-list LiveData field that stays null until
 * something assigns it.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import app.model.AppInfo;

public final class AppListViewModel extends ViewModel {
    public StateHolder holder = new StateHolder();
    public MutableLiveData<ArrayList<AppInfo>> apps;

    public AppListViewModel() {
    }
}
