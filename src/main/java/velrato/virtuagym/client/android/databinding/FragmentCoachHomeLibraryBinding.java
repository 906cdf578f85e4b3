package velrato.virtuagym.client.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.tabtip.TipCard;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view.ActivityLibraryCard;
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view.WorkoutsLibraryCard;
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget;

/**
 * Holds direct references to the views of the coach library screen. Every field is final and set
 * once in the constructor.
 */
public final class FragmentCoachHomeLibraryBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActivityLibraryCard activityLibraryCard;

  @NonNull
  public final WorkoutsLibraryCard workoutsLibraryCard;

  @NonNull
  public final TipCard tipCard;

  @NonNull
  public final TextView textView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final VideoWorkoutExploreWidget videoWorkoutExploreWidget;

  /**
   * Stores the given views in the same order as the parameters, with no checks. All of them should
   * come from one inflated hierarchy whose root is the coordinator layout.
   */
  public FragmentCoachHomeLibraryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivityLibraryCard activityLibraryCard,
      @NonNull WorkoutsLibraryCard workoutsLibraryCard, @NonNull TipCard tipCard,
      @NonNull TextView textView, @NonNull NestedScrollView nestedScrollView,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull VideoWorkoutExploreWidget videoWorkoutExploreWidget) {
    this.rootView = rootView;
    this.activityLibraryCard = activityLibraryCard;
    this.workoutsLibraryCard = workoutsLibraryCard;
    this.tipCard = tipCard;
    this.textView = textView;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.videoWorkoutExploreWidget = videoWorkoutExploreWidget;
  }

  /**
   * Returns the root coordinator layout, which is the view a fragment hands to the framework.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
