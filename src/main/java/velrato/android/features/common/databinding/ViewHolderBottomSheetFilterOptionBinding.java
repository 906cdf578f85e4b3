/*
 * Binds a ConstraintLayout whose children are an image, a checkbox, a radio button, a title and a
 * check mark. The inflate overloads create the view_holder_bottom_sheet_filter_option layout and
 * hand it to bind, which resolves the five ids in order and throws on the first one absent. The
 * private constructor is reached only from bind, so every instance has all five views. getRoot
 * returns the root typed as ConstraintLayout.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.checkbox.BrandAwareCheckBox;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.common.presentation.widget.radio.BrandAwareRadioButtonView;

public final class ViewHolderBottomSheetFilterOptionBinding implements ViewBinding {
  /**
   * Private; callers read it through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareImageView image;

  @NonNull
  public final BrandAwareCheckBox checkbox;

  @NonNull
  public final BrandAwareRadioButtonView radioButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView checkMark;

  /**
   * Called only from bind after all five lookups returned non-null.
   */
  private ViewHolderBottomSheetFilterOptionBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareImageView image, @NonNull BrandAwareCheckBox checkbox, @NonNull BrandAwareRadioButtonView radioButton, @NonNull TextView title, @NonNull ImageView checkMark) {
    this.rootView = rootView;
    this.image = image;
    this.checkbox = checkbox;
    this.radioButton = radioButton;
    this.title = title;
    this.checkMark = checkMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderBottomSheetFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching, so the caller adds the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderBottomSheetFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is what bind searches.
    View root = inflater.inflate(R.layout.view_holder_bottom_sheet_filter_option, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderBottomSheetFilterOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step assigns id before looking up, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.image;
      BrandAwareImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.checkbox;
      BrandAwareCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.radio_button;
      BrandAwareRadioButtonView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewHolderBottomSheetFilterOptionBinding((ConstraintLayout) rootView, image, checkbox, radioButton, title, checkMark);
    }
    // If image and title are both absent, image is checked first, so the message names the image
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
