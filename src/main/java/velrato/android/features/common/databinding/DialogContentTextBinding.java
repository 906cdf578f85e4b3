package velrato.android.features.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogContentTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The text view that holds the dialog's body text.
   */
  @NonNull
  public final AppCompatTextView contentText;

  public DialogContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView contentText) {
    this.rootView = rootView;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given as rootView.
    return rootView;
  }

}
