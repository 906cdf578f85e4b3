package velrato.android.features.habits.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.circlepageindicator.CirclePageIndicator;
import velrato.android.common.presentation.widget.resizableviewpager.ResizableViewPager;

/**
 * Holds typed references to the goal confirmation dialog's views, so callers avoid looking views
 * up by id.
 */
public final class DialogHabitGoalConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  public final ResizableViewPager viewPager;

  /**
   * Stores the views as given; every argument must be non-null, matching the field annotations.
   */
  public DialogHabitGoalConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull CirclePageIndicator pageIndicator,
      @NonNull ResizableViewPager viewPager) {
    this.rootLayout = rootView;
    this.dividerView = dividerView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }


  @NonNull
  public static DialogHabitGoalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitGoalConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_habit_goal_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitGoalConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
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

      return new DialogHabitGoalConfirmationBinding((ConstraintLayout) rootView, dividerView, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
