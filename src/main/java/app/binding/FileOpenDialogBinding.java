/*
 * inflate builds file_open_dialog without a parent. The private constructor looks up four text
 * views and two buttons by id and stores each as a final field. Nothing here sets text or
 * listeners; the views keep whatever the layout gives them until the binding's holder changes
 * them.
 */
package app.binding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvatra.cleaner.phone.cleaner.speed.booster.R;

/**
 * The binding of file_open_dialog, the file's facts FilesListActivity shows on a tap.
 */
public final class FileOpenDialogBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView tvFileName;
  public final AppCompatTextView tvSize;
  public final AppCompatTextView tvPath;
  public final AppCompatTextView tvDate;
  public final AppCompatButton btnOpen;
  public final AppCompatButton btnCancel;

  /**
   * A missing id or a view of another class surfaces here at construction, either as a null field
   * or as a ClassCastException.
   */
  private FileOpenDialogBinding(ConstraintLayout root) {
    this.root = root;
    this.tvFileName = root.findViewById(R.id.tvFileName);
    this.tvSize = root.findViewById(R.id.tvSize);
    this.tvPath = root.findViewById(R.id.tvPath);
    this.tvDate = root.findViewById(R.id.tvDate);
    this.btnOpen = root.findViewById(R.id.btnOpen);
    this.btnCancel = root.findViewById(R.id.btnCancel);
  }

  public static FileOpenDialogBinding inflate(LayoutInflater inflater) {
    return new FileOpenDialogBinding((ConstraintLayout) inflater.inflate(R.layout.file_open_dialog, null, false));
  }
}
