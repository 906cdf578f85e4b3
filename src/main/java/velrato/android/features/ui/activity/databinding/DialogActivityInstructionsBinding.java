/*
 * Binds the instructions dialog layout: a LinearLayout root containing a TextView header and a
 * ListView. inflate loads R.layout.dialog_activity_instructions and bind finds both children. bind
 * returns the binding, or throws with the name of the missing id.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the activity instructions dialog: a header above the list of instruction steps.
 */
public final class DialogActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  /**
   * A plain ListView, so its rows come from whatever adapter a caller sets; this binding sets
   * none.
   */
  @NonNull
  public final ListView instructionsList;

  private DialogActivityInstructionsBinding(@NonNull LinearLayout rootView, @NonNull TextView header, @NonNull ListView instructionsList) {
    this.rootView = rootView;
    this.header = header;
    this.instructionsList = instructionsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.dialog_activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivityInstructionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // header is looked up before instructionsList, so if both are absent the error names header.
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.instructions_list;
      ListView instructionsList = ViewBindings.findChildViewById(rootView, id);
      if (instructionsList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a LinearLayout.
      return new DialogActivityInstructionsBinding((LinearLayout) rootView, header, instructionsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
