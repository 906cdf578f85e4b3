/*
 * Inflates or wraps the habit goal confirmation dialog layout and holds typed references to its
 * ConstraintLayout root and five required child views. Both inflate overloads end in bind. bind
 * searches each child id in a fixed order and either builds the binding at once or throws, naming
 * the first id it did not find.
 */
package velrato.android.features.habits.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.circlepageindicator.CirclePageIndicator;
import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager;
import velrato.android.virtuagym.pro.huxsport.R;

public final class DialogHabitGoalConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ResizableViewPager viewPager;

  @NonNull
  public final View indicator;

  @NonNull
  public final View confirmationBackground;

  private DialogHabitGoalConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView, @NonNull CirclePageIndicator pageIndicator, @NonNull ResizableViewPager viewPager, @NonNull View indicator, @NonNull View confirmationBackground) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.confirmationBackground = confirmationBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitGoalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout_ attributes
    // against, so the root comes back without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitGoalConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so layout params can be built, but attach is always false so inflate
    // returns the new root rather than parent; the explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.dialog_habit_goal_confirmation, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent may only be true with a non-null parent, because parent is
      // dereferenced directly here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitGoalConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the missing view; e.g.
    // if divider_view is found but page_indicator is not, the exception reports page_indicator and
    // the last three ids are never searched.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ResizableViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.confirmation_background;
      View confirmationBackground = ViewBindings.findChildViewById(rootView, id);
      if (confirmationBackground == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new DialogHabitGoalConfirmationBinding((ConstraintLayout) rootView, dividerView, pageIndicator, viewPager, indicator, confirmationBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
