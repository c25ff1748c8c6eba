package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_c_p_u__cooler (the cooler's app list); CoolerFragment reads only the root. */
public final class FragmentCPUCoolerBinding {

  public final ConstraintLayout root;

  public FragmentCPUCoolerBinding(ConstraintLayout root, AppCompatButton btnPhoneBoost, RecyclerView rvBoostApps) {
    this.root = root;
  }

}
