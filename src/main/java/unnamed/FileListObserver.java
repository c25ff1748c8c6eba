/*
 * Takes each list update delivered to this androidx Observer and, for the one category fixed at
 * construction, writes a count-and-size label into the matching TextView of the PhoneActivity
 * binding, then stores the list in the matching field of that activity. Both value and activity
 * are cast on every call, so a wrong type fails with ClassCastException when the update is
 * delivered, not when the observer is built.
 */
package unnamed;

import android.text.format.Formatter;
import android.widget.TextView;

import com.alvatra.cleaner.phone.cleaner.speed.booster.Activities.PhoneActivity;
import app.model2.FilesModel;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

/**
 * kind picks the category: 0 audios, 1 files, 2 photos. activity must be a PhoneActivity and each
 * value an ArrayList of FilesModel.
 */
public final class FileListObserver implements Observer<Object> {

  /**
   * Fixed at construction, so one instance always takes the same branch of the switch.
   */
  public final int kind;
  public final Object activity;

  public FileListObserver(int kind, Object activity) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final void onChanged(Object value) {
    switch (kind) {
      case 0: {
        ArrayList<FilesModel> audios = (ArrayList<FilesModel>)value;
        // An empty list leaves both the label and the stored list unchanged.
        if(audios.size()>0) {
          TextView audiosText = ((PhoneActivity)activity).getBinding().audiosText;
          int count = audios.size();
          PhoneActivity context = (PhoneActivity)activity;
          // The size shown is the last item's size field.
          long bytes = audios.get(audios.size() - 1).size;
          // Formatter picks the unit from the byte count and uses the activity as Context.
          String sizeText = Formatter.formatShortFileSize(context, bytes);
          // For example, three items give the text "3 Audios " followed by that formatted size.
          audiosText.setText(count + " Audios " + sizeText);
          ((PhoneActivity)activity).audioFiles = audios;
        }
        return;
      }
      case 1: {
        ArrayList<FilesModel> files = (ArrayList<FilesModel>)value;
        if (files.size() > 0) {
          TextView filesText = ((PhoneActivity)activity).getBinding().filesText;
          int count = files.size();
          PhoneActivity context = (PhoneActivity)activity;
          long bytes = files.get(files.size() - 1).size;
          String sizeText = Formatter.formatShortFileSize(context, bytes);
          // Same steps as the audio branch, ending in the documents label and the documentFiles
          // field.
          filesText.setText(count + " Files " + sizeText);
          ((PhoneActivity)activity).documentFiles = files;
        }
        return;
      }
      case 2: {
        ArrayList<FilesModel> photos = (ArrayList<FilesModel>)value;
        if (photos.size() > 0) {
          TextView photosText = ((PhoneActivity)activity).getBinding().photosText;
          int count = photos.size();
          PhoneActivity context = (PhoneActivity)activity;
          long bytes = photos.get(photos.size() - 1).size;
          String sizeText = Formatter.formatShortFileSize(context, bytes);
          // Same steps again, ending in the photos label and the screenshotFiles field.
          photosText.setText(count + " Photos " + sizeText);
          ((PhoneActivity)activity).screenshotFiles = photos;
        }
        return;
      }
      default:
        // Any other kind throws NullPointerException.
        throw null;
    }
  }
}
