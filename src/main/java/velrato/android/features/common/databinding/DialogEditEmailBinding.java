package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the edit email dialog, which has one text field.
 */
public final class DialogEditEmailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText emailEditText;

  public DialogEditEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText emailEditText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout given as rootView.
    return rootView;
  }

}
