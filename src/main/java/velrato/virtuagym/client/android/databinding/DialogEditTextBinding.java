package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;

/**
 * Holds the views of the edit text dialog: a linear layout root and its single text field.
 */
public final class DialogEditTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandAwareEditText editText;

  public DialogEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
