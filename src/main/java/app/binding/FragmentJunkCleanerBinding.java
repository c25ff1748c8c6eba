package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_junk_cleaner, the same views as the cooler's app list; JunkCleanerFragment reads only the root. */
public final class FragmentJunkCleanerBinding extends FragmentBinding {

  public FragmentJunkCleanerBinding(ConstraintLayout root, AppCompatButton btnCleanJunk, RecyclerView rvJunck) {
    super(root, btnCleanJunk, rvJunck);
  }

}
