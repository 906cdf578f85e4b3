package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.ui.activity.presentation.widget.activity.explore.view.ActivitiesExploreCard;
import velrato.android.virtuagym.presentation.widget.card.explore.aicoach.AiCoachPromotionCard;
import velrato.android.virtuagym.presentation.widget.card.explore.challenge.view.ChallengeExploreCard;
import velrato.android.virtuagym.presentation.widget.card.explore.event.view.EventExploreCard;
import velrato.android.virtuagym.presentation.widget.card.searchbar.SearchBarCard;
import velrato.android.virtuagym.presentation.widget.fenbefen.view.WorkoutsCard;
import velrato.android.virtuagym.presentation.widget.explore.vod.view.VideoWorkoutExploreWidget;

/**
 * Holds direct references to the views of the explore screen. It keeps two separate
 * VideoWorkoutExploreWidget references, vodExploreWidget and videoWorkoutExploreWidget, so they
 * must not be swapped when editing.
 */
public final class FragmentHomeExploreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActivitiesExploreCard activitiesExploreCard;

  @NonNull
  public final AiCoachPromotionCard aiCoachPromotionCard;

  @NonNull
  public final ChallengeExploreCard challengeExploreCard;

  @NonNull
  public final VideoWorkoutExploreWidget vodExploreWidget;

  @NonNull
  public final EventExploreCard eventExploreCard;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SearchBarCard searchBarCard;

  @NonNull
  public final BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final VideoWorkoutExploreWidget videoWorkoutExploreWidget;

  @NonNull
  public final WorkoutsCard workoutsCard;

  /**
   * Both video widget parameters have the same type, so the compiler cannot catch a swapped
   * argument; keep the order in step with the call sites. The layoutExploreGrid argument is
   * accepted but not kept in any field.
   */
  public FragmentHomeExploreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActivitiesExploreCard activitiesExploreCard,
      @NonNull AiCoachPromotionCard aiCoachPromotionCard,
      @NonNull ChallengeExploreCard challengeExploreCard,
      @NonNull VideoWorkoutExploreWidget vodExploreWidget,
      @NonNull EventExploreCard eventExploreCard, @NonNull CoordinatorLayout layoutExploreGrid,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull SearchBarCard searchBarCard,
      @NonNull BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull VideoWorkoutExploreWidget videoWorkoutExploreWidget,
      @NonNull WorkoutsCard workoutsCard) {
    this.rootView = rootView;
    this.activitiesExploreCard = activitiesExploreCard;
    this.aiCoachPromotionCard = aiCoachPromotionCard;
    this.challengeExploreCard = challengeExploreCard;
    this.vodExploreWidget = vodExploreWidget;
    this.eventExploreCard = eventExploreCard;
    this.nestedScrollView = nestedScrollView;
    this.searchBarCard = searchBarCard;
    this.brandAwareSwipeRefreshLayout = brandAwareSwipeRefreshLayout;
    this.toolbar = toolbar;
    this.videoWorkoutExploreWidget = videoWorkoutExploreWidget;
    this.workoutsCard = workoutsCard;
  }

  /**
   * Returns the root coordinator layout given at construction.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
