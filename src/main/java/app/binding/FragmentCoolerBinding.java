/*
 * inflate builds fragment_cooler without a parent. The private constructor looks up three section
 * layouts, three image views and six text views. It stores each image view under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * View binding of fragment_cooler, the cooler's scan screen. CoolerScanFragment reads the sections
 * under their layout names; CoolerDataLoader reads the same views as tvSettings/progressSettings,
 * tvProcesses/progressProcesses and tvApps/progressApps.
 */
public final class FragmentCoolerBinding {

  public final ConstraintLayout root;

  public final ConstraintLayout constPhoneSettings, constBackgroundProcesses, constPhoneApps;

  public final ImageView appCompatImageView, appCompatImageView2, appCompatImageView3;

  public final TextView tvScanning1, tvScanning2, tvScanning3;

  public final TextView tvSettings, tvProcesses, tvApps;

  public final ImageView progressSettings, progressProcesses, progressApps;

  private FragmentCoolerBinding(ConstraintLayout root) {
    this.root = root;
    constPhoneSettings = root.findViewById(R.id.constPhoneSettings);
    constBackgroundProcesses = root.findViewById(R.id.constBackgroundProcesses);
    constPhoneApps = root.findViewById(R.id.constPhoneApps);
    // The chained assignment gives progressSettings and appCompatImageView the same view object,
    // so a change made through one name shows through the other. The next two lines pair their
    // fields the same way.
    progressSettings = appCompatImageView = root.findViewById(R.id.appCompatImageView);
    progressProcesses = appCompatImageView2 = root.findViewById(R.id.appCompatImageView2);
    progressApps = appCompatImageView3 = root.findViewById(R.id.appCompatImageView3);
    tvScanning1 = root.findViewById(R.id.tvScanning1);
    tvScanning2 = root.findViewById(R.id.tvScanning2);
    tvScanning3 = root.findViewById(R.id.tvScanning3);
    // Field names differ from ids here: tvSettings reads R.id.tvPhoneSettings, tvProcesses reads
    // R.id.tvBackgroundProcess and tvApps reads R.id.tvPhoneApps.
    tvSettings = root.findViewById(R.id.tvPhoneSettings);
    tvProcesses = root.findViewById(R.id.tvBackgroundProcess);
    tvApps = root.findViewById(R.id.tvPhoneApps);
  }

  /**
   * With a null parent, the root comes back unattached. A missing id leaves its field null without
   * error.
   */
  public static FragmentCoolerBinding inflate(LayoutInflater inflater) {
    return new FragmentCoolerBinding((ConstraintLayout) inflater.inflate(R.layout.fragment_cooler, null, false));
  }

}
