/*
 * Wraps the goal-intake item layout, whose only required child is a BrandAwareToggleOption under a
 * ConstraintLayout root. Inflation and direct binding both finish in bind, which finds that child
 * or throws. Once built, the binding keeps the root and the option in final fields.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.toggle.BrandAwareToggleOption;

/**
 * View binding of layout view_holder_goal_intake (screens2): the views that its users look up.
 */
public final class ViewHolderGoalIntakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its type is the custom toggle class, so bind's lookup only succeeds in a typed way if the
   * layout declares that class for this id.
   */
  @NonNull
  public final BrandAwareToggleOption option;

  public ViewHolderGoalIntakeBinding(@NonNull ConstraintLayout rootView, @NonNull BrandAwareToggleOption option) {
    this.rootView = rootView;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderGoalIntakeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* values are not turned into layout params at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderGoalIntakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind expects,
    // instead of the parent.
    View root = inflater.inflate(R.layout.view_holder_goal_intake, parent, false);
    // Adding by hand needs a non-null parent; the flag must not be true when parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderGoalIntakeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, leaving the assignment to id as the record of
    // which view was absent.
    missingId: {
      id = R.id.option;
      BrandAwareToggleOption option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement of bind in addition to the option
      // child.
      return new ViewHolderGoalIntakeBinding((ConstraintLayout) rootView, option);
    }
    // Converts the id of the missing view into its resource name for the message of the exception
    // thrown next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
