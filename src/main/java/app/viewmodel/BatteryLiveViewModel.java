/*
 * View model holding an empty StateHolder and a BatteryInfo LiveData field that stays null until
 * assigned.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.model2.BatteryInfo;

public final class BatteryLiveViewModel extends ViewModel {
    public StateHolder holder = new StateHolder();
    public MutableLiveData<BatteryInfo> batteryInfo;

    public BatteryLiveViewModel() {
    }
}
