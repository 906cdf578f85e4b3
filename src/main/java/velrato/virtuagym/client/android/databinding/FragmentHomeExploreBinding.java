/*
 * Binds the home explore layout, rooted in a CoordinatorLayout, to an object exposing its explore
 * cards and widgets, search bar, swipe refresh layout, scroll view and toolbar as final fields.
 * inflate creates the view tree and hands it to bind. bind looks up each required child id in
 * sequence, stops at the first one it cannot find, and throws with that id's resource name; only
 * when every lookup succeeds does it call the constructor. The layout holds two distinct
 * VideoWorkoutExploreWidget instances under separate ids, so which field gets which widget depends
 * entirely on argument position.
 */
package velrato.virtuagym.client.android.databinding;

import velrato.android.virtuagym.pro.huxsport.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class FragmentHomeExploreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActivitiesExploreCard activitiesExploreCard;

  @NonNull
  public final AiCoachPromotionCard aiCoachPromotionCard;

  @NonNull
  public final ChallengeExploreCard challengeExploreCard;

  /**
   * Found under vod_explore_widget; a different instance from videoWorkoutExploreWidget, which
   * comes from video_workout_explore_widget.
   */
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
   * vodExploreWidget and videoWorkoutExploreWidget share a type, so swapping those two arguments
   * compiles but binds each field to the other widget; keep the argument order in bind in step
   * with this parameter list.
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

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params, so layout_* attributes on the
    // root element of fragment_home_explore are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the inflated root; attaching to the
    // parent, if wanted, happens explicitly afterwards.
    View root = inflater.inflate(R.layout.fragment_home_explore, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeExploreBinding bind(@NonNull View rootView) {
    int id;
    // The break from any failed check lands after this block, where id still names the child that
    // was missing; later lookups are skipped, so only the first absent id is reported.
    missingId: {
      id = R.id.activities_explore_card;
      ActivitiesExploreCard activitiesExploreCard = ViewBindings.findChildViewById(rootView, id);
      if (activitiesExploreCard == null) {
        break missingId;
      }

      id = R.id.ai_coach_promotion_card;
      AiCoachPromotionCard aiCoachPromotionCard = ViewBindings.findChildViewById(rootView, id);
      if (aiCoachPromotionCard == null) {
        break missingId;
      }

      id = R.id.challenge_explore_card;
      ChallengeExploreCard challengeExploreCard = ViewBindings.findChildViewById(rootView, id);
      if (challengeExploreCard == null) {
        break missingId;
      }

      // Must resolve to a view distinct from video_workout_explore_widget below; both are
      // required, so the layout has to contain both ids.
      id = R.id.vod_explore_widget;
      VideoWorkoutExploreWidget vodExploreWidget = ViewBindings.findChildViewById(rootView, id);
      if (vodExploreWidget == null) {
        break missingId;
      }

      id = R.id.event_explore_card;
      EventExploreCard eventExploreCard = ViewBindings.findChildViewById(rootView, id);
      if (eventExploreCard == null) {
        break missingId;
      }

      id = R.id.layout_explore_grid;
      CoordinatorLayout layoutExploreGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutExploreGrid == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.search_bar_card;
      SearchBarCard searchBarCard = ViewBindings.findChildViewById(rootView, id);
      if (searchBarCard == null) {
        break missingId;
      }

      id = R.id.brand_aware_swipe_refresh_layout;
      // The declared type requires the brand-aware subclass; a plain SwipeRefreshLayout with this
      // id fails the assignment with ClassCastException.
      BrandAwareSwipeRefreshLayout brandAwareSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (brandAwareSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_workout_explore_widget;
      VideoWorkoutExploreWidget videoWorkoutExploreWidget = ViewBindings.findChildViewById(rootView, id);
      if (videoWorkoutExploreWidget == null) {
        break missingId;
      }

      id = R.id.workouts_card;
      WorkoutsCard workoutsCard = ViewBindings.findChildViewById(rootView, id);
      if (workoutsCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout; a different root type
      // throws ClassCastException at this point.
      return new FragmentHomeExploreBinding((CoordinatorLayout) rootView, activitiesExploreCard, aiCoachPromotionCard, challengeExploreCard, vodExploreWidget, eventExploreCard, layoutExploreGrid, nestedScrollView, searchBarCard, brandAwareSwipeRefreshLayout, toolbar, videoWorkoutExploreWidget, workoutsCard);
    }
    // getResourceName maps the failing id to its package:type/entry form for the error message,
    // e.g. a missing search bar gives a name ending in id/search_bar_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
