/*
 * Holds typed references to the views of the fragment_dialog_base layout so callers avoid repeated
 * id lookups. Either inflate overload creates the view tree and hands it to bind. bind resolves
 * six child views by id in a fixed order, stops at the first one that is absent, and throws with
 * that id's resource name. A successful bind wraps the root, cast to ConstraintLayout, together
 * with the found views in an instance whose fields are all final.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_dialog_base (screens2): the views that its users look up.
 */
public final class FragmentDialogBaseBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, typed as the layout's outer
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customDialog;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView neutralButton;

  @NonNull
  public final EditText outsideTouchField;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Takes views that are already resolved; bind is the path that checks each one is present before
   * calling this.
   */
  public FragmentDialogBaseBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout customDialog, @NonNull TextView negativeButton, @NonNull TextView neutralButton, @NonNull EditText outsideTouchField, @NonNull TextView positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.customDialog = customDialog;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.outsideTouchField = outsideTouchField;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so the root's own
    // layout attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching; attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBaseBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path; only a run
    // where all six views are found returns normally.
    missingId: {
      id = R.id.custom_dialog;
      ConstraintLayout customDialog = ViewBindings.findChildViewById(rootView, id);
      if (customDialog == null) {
        break missingId;
      }
      id = R.id.negative_button;
      TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }
      id = R.id.neutral_button;
      TextView neutralButton = ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }
      id = R.id.outside_touch_field;
      EditText outsideTouchField = ViewBindings.findChildViewById(rootView, id);
      if (outsideTouchField == null) {
        break missingId;
      }
      id = R.id.positive_button;
      TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDialogBaseBinding((ConstraintLayout) rootView, customDialog, negativeButton, neutralButton, outsideTouchField, positiveButton, title);
    }
    // Example: if custom_dialog is found but negative_button is not, id still holds
    // R.id.negative_button, so the message ends with that resource's full name, of the form
    // package:id/negative_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
