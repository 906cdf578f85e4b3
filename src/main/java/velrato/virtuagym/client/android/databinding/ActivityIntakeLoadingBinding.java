/*
 * Binds the activity_intake_loading layout, a ConstraintLayout root with two branded image views
 * and a TextSwitcher, to public final fields. The inflate overloads inflate the layout and call
 * bind. bind looks up first_image_view, second_image_view and text_switcher in that order and
 * throws on the first one not found.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.image.BrandAwareImageView;

public final class ActivityIntakeLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareImageView firstImageView;

  @NonNull
  public final BrandAwareImageView secondImageView;

  @NonNull
  public final TextSwitcher textSwitcher;

  public ActivityIntakeLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareImageView firstImageView, @NonNull BrandAwareImageView secondImageView,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntakeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntakeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root; attaching is done by addView
    // only on request.
    View root = inflater.inflate(R.layout.activity_intake_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntakeLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends early on any null lookup, leaving id at that lookup. Example: if
    // second_image_view is absent, id is R.id.second_image_view and text_switcher is not searched.
    missingId: {
      id = R.id.first_image_view;
      BrandAwareImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }
      id = R.id.second_image_view;
      BrandAwareImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }
      id = R.id.text_switcher;
      TextSwitcher textSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; rootView must be a ConstraintLayout.
      return new ActivityIntakeLoadingBinding((ConstraintLayout) rootView, firstImageView, secondImageView, textSwitcher);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
