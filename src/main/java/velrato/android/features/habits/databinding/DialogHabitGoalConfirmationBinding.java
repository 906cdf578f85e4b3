package velrato.android.features.habits.databinding;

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

}
