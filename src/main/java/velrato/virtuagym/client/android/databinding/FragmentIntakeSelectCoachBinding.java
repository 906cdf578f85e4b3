/*
 * Binds fragment_intake_select_coach to a MyCoachSelectorView and a plain View named attachedView.
 * inflate builds the tree and defers to bind, which looks up coach_selector first and
 * attached_view second, throwing a NullPointerException naming the first id not found.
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
import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;

/**
 * View binding of layout fragment_intake_select_coach (screens2): the views that its users look up.
 */
public final class FragmentIntakeSelectCoachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyCoachSelectorView coachSelector;

  /**
   * Held as a plain View; bind requires it to exist under rootView, just like the selector.
   */
  @NonNull
  public final View attachedView;

  public FragmentIntakeSelectCoachBinding(@NonNull ConstraintLayout rootView, @NonNull MyCoachSelectorView coachSelector, @NonNull View attachedView) {
    this.rootView = rootView;
    this.coachSelector = coachSelector;
    this.attachedView = attachedView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntakeSelectCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntakeSelectCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens via addView below, not through the inflater; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_intake_select_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntakeSelectCoachBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, only coach_selector is reported, because its lookup runs first.
    missingId: {
      id = R.id.coach_selector;
      MyCoachSelectorView coachSelector = ViewBindings.findChildViewById(rootView, id);
      if (coachSelector == null) {
        break missingId;
      }

      id = R.id.attached_view;
      View attachedView = ViewBindings.findChildViewById(rootView, id);
      if (attachedView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new FragmentIntakeSelectCoachBinding((ConstraintLayout) rootView, coachSelector, attachedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
