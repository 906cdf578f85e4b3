package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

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

  @NonNull
  public static ActivityAdminSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdminSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_admin_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdminSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.edit_text;
      BrandAwareEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.save_button;
      BrandAwareRoundedButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      BrandAwareRoundedButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAdminSettingsBinding((LinearLayout) rootView, editText, label, saveButton, buttonRow, cancelButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
