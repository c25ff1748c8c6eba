package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_junk_cleaner; JunkCleanerFragment reads only the root. */
public final class FragmentJunkCleanerBinding {

  public final ConstraintLayout root;

  public FragmentJunkCleanerBinding(ConstraintLayout root, AppCompatButton btnCleanJunk, RecyclerView rvJunck) {
    this.root = root;
  }

}
