/*
 * Binds the dialog_edit_name layout: a LinearLayout root with two required EditText views,
 * input_firstname and input_lastname. bind looks them up in that order and builds the binding only
 * if both are found; inflate ends in bind.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputFirstname;

  @NonNull
  public final EditText inputLastname;

  private DialogEditNameBinding(@NonNull LinearLayout rootView, @NonNull EditText inputFirstname, @NonNull EditText inputLastname) {
    this.rootView = rootView;
    this.inputFirstname = inputFirstname;
    this.inputLastname = inputLastname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root; attaching is manual and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first miss wins: if both inputs are absent, id is R.id.input_firstname when the block is
    // left, so the message names only that one.
    missingId: {
      id = R.id.input_firstname;
      EditText inputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstname == null) {
        break missingId;
      }

      id = R.id.input_lastname;
      // The lookup is typed as EditText, so a view of another class under input_lastname fails
      // with ClassCastException instead of the missing-view error.
      EditText inputLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLastname == null) {
        break missingId;
      }

      return new DialogEditNameBinding((LinearLayout) rootView, inputFirstname, inputLastname);
    }
    // The name, such as package:id/input_firstname, comes from the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
