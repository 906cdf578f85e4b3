/*
 * Binds a ConstraintLayout root with two BrandAwareImageView children found by id. The inflate
 * overloads build the layout and hand its root to bind, which returns the binding or throws
 * NullPointerException with the resource name of the first child it cannot find.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.image.BrandAwareImageView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding for widget_select_side_by_side_musclegroups: front and back muscle highlights side by side.
 */
public final class WidgetSelectSideBySideMusclegroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The highlight_front id is also bound in WidgetSelectMusclegroupsBinding as an ImageView; here
   * the view must be a BrandAwareImageView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BrandAwareImageView highlightFront;

  @NonNull
  public final BrandAwareImageView highlightBack;

  private WidgetSelectSideBySideMusclegroupsBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareImageView highlightFront, @NonNull BrandAwareImageView highlightBack) {
    this.rootView = rootView;
    this.highlightFront = highlightFront;
    this.highlightBack = highlightBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSelectSideBySideMusclegroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the returned root is detached and its layout_ attributes wait for
    // the parent it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSelectSideBySideMusclegroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_select_side_by_side_musclegroups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSelectSideBySideMusclegroupsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // highlight_front is tried before highlight_back, and id is set ahead of each try, so the
    // exception names the first of the two that is absent.
    missingId: {
      id = R.id.highlight_front;
      BrandAwareImageView highlightFront = ViewBindings.findChildViewById(rootView, id);
      if (highlightFront == null) {
        break missingId;
      }

      id = R.id.highlight_back;
      BrandAwareImageView highlightBack = ViewBindings.findChildViewById(rootView, id);
      if (highlightBack == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws otherwise, after both children were
      // found.
      return new WidgetSelectSideBySideMusclegroupsBinding((ConstraintLayout) rootView, highlightFront, highlightBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
