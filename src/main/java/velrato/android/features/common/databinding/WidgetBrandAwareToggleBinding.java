/*
 * Binds the toggle layout, which has a ConstraintLayout root holding a plain View named as a click
 * overlay and an AppCompatTextView title. inflate optionally attaches the new tree to a parent and
 * then calls bind. bind resolves both children in order and throws a NullPointerException that
 * names the first missing id.
 */
package velrato.android.features.common.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WidgetBrandAwareToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clickOverlay;

  @NonNull
  public final AppCompatTextView optionTitle;

  private WidgetBrandAwareToggleBinding(@NonNull ConstraintLayout rootView, @NonNull View clickOverlay, @NonNull AppCompatTextView optionTitle) {
    this.rootView = rootView;
    this.clickOverlay = clickOverlay;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBrandAwareToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBrandAwareToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_brand_aware_toggle, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBrandAwareToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.click_overlay;
      View clickOverlay = ViewBindings.findChildViewById(rootView, id);
      if (clickOverlay == null) {
        break missingId;
      }

      id = R.id.option_title;
      // findChildViewById returns a generic type, so a view under this id that is not an
      // AppCompatTextView fails with ClassCastException at this assignment rather than returning
      // null.
      AppCompatTextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the two children are stored exactly as they were
      // found.
      return new WidgetBrandAwareToggleBinding((ConstraintLayout) rootView, clickOverlay, optionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
