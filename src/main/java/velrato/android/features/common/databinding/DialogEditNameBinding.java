package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the edit name dialog, with the first and last name fields.
 */
public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final EditText lastNameEditText;

  /**
   * Both fields are EditText, so swapping them compiles but flips first and last name.
   */
  public DialogEditNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText firstNameEditText, @NonNull EditText lastNameEditText) {
    this.rootView = rootView;
    this.firstNameEditText = firstNameEditText;
    this.lastNameEditText = lastNameEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
