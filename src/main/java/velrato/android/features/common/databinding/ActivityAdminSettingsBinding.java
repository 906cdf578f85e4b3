package velrato.android.features.common.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.button.BrandAwareRoundedButton;
import velrato.android.common.presentation.widget.edittext.BrandAwareEditText;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Holds the views of the admin settings screen; every field is final and set once in the
 * constructor, so a binding never swaps a view after it is built.
 */
public final class ActivityAdminSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrandAwareEditText editText;

  @NonNull
  public final TextView label;

  @NonNull
  public final BrandAwareRoundedButton saveButton;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final BrandAwareRoundedButton cancelButton;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * All seven views must be passed in; the constructor keeps each reference as given and checks
   * none of them.
   */
  public ActivityAdminSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BrandAwareEditText editText, @NonNull TextView label,
      @NonNull BrandAwareRoundedButton saveButton, @NonNull LinearLayout buttonRow,
      @NonNull BrandAwareRoundedButton cancelButton, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.saveButton = saveButton;
    this.buttonRow = buttonRow;
    this.cancelButton = cancelButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the same LinearLayout passed as rootView, so attaching this binding attaches the
    // whole screen.
    return rootView;
  }

}
