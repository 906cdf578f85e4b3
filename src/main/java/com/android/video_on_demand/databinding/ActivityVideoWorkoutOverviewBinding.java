/*
 * Holds typed references to the views of the activity_video_workout_overview layout, whose root
 * must be a ConstraintLayout. inflate creates the layout and calls bind, which looks up 13
 * descendants by resource id in a fixed order and uses the root itself for
 * workoutVideoOnDemandOverviewRootLayout. A missing id ends the lookups with a
 * NullPointerException naming that id, so a binding built by bind has no null fields. The flow
 * follows the detail-screen binding, and only the view set and the root type differ.
 */
package com.android.video_on_demand.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Every field is final and assigned only in the constructor.
 */
public final class ActivityVideoWorkoutOverviewBinding implements ViewBinding {
  /**
   * The exact view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareFilterButton activityVideoWorkoutAllFilter;

  @NonNull
  public final LinearLayoutCompat activityVideoWorkoutFilterContainer;

  @NonNull
  public final NestedScrollView activityVideoWorkoutScrollView;

  @NonNull
  public final BrandAwareFilterButton activityVideoWorkoutSectionFirstFilter;

  @NonNull
  public final BrandAwareFilterButton activityVideoWorkoutSectionSecondFilter;

  @NonNull
  public final HorizontalScrollView filterHorizontalSectionScroller;

  @NonNull
  public final LinearLayout senderSelector;

  @NonNull
  public final RecyclerView videoOnDemandRecyclerView;

  @NonNull
  public final BrandAwareFilterButton videoOnDemandSortButton;

  @NonNull
  public final BrandAwareLoader videoOnDemandViewLoader;

  @NonNull
  public final NoContentView workoutVideoOnDemandEmpty;

  /**
   * bind fills this with rootView itself, so this field and rootView refer to one view.
   */
  @NonNull
  public final ConstraintLayout workoutVideoOnDemandOverviewRootLayout;

  @NonNull
  public final FixedSearchBar workoutVideoOnDemandSearchBar;

  @NonNull
  public final BrandAwareToolbar workoutVideoOnDemandToolbar;

  /**
   * Only assigns its arguments; the non-null guarantee comes from bind, not from here.
   */
  public ActivityVideoWorkoutOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareFilterButton activityVideoWorkoutAllFilter,
      @NonNull LinearLayoutCompat activityVideoWorkoutFilterContainer,
      @NonNull NestedScrollView activityVideoWorkoutScrollView,
      @NonNull BrandAwareFilterButton activityVideoWorkoutSectionFirstFilter,
      @NonNull BrandAwareFilterButton activityVideoWorkoutSectionSecondFilter,
      @NonNull HorizontalScrollView filterHorizontalSectionScroller,
      @NonNull LinearLayout senderSelector,
      @NonNull RecyclerView videoOnDemandRecyclerView,
      @NonNull BrandAwareFilterButton videoOnDemandSortButton,
      @NonNull BrandAwareLoader videoOnDemandViewLoader,
      @NonNull NoContentView workoutVideoOnDemandEmpty,
      @NonNull ConstraintLayout workoutVideoOnDemandOverviewRootLayout,
      @NonNull FixedSearchBar workoutVideoOnDemandSearchBar,
      @NonNull BrandAwareToolbar workoutVideoOnDemandToolbar) {
    this.rootView = rootView;
    this.activityVideoWorkoutAllFilter = activityVideoWorkoutAllFilter;
    this.activityVideoWorkoutFilterContainer = activityVideoWorkoutFilterContainer;
    this.activityVideoWorkoutScrollView = activityVideoWorkoutScrollView;
    this.activityVideoWorkoutSectionFirstFilter = activityVideoWorkoutSectionFirstFilter;
    this.activityVideoWorkoutSectionSecondFilter = activityVideoWorkoutSectionSecondFilter;
    this.filterHorizontalSectionScroller = filterHorizontalSectionScroller;
    this.senderSelector = senderSelector;
    this.videoOnDemandRecyclerView = videoOnDemandRecyclerView;
    this.videoOnDemandSortButton = videoOnDemandSortButton;
    this.videoOnDemandViewLoader = videoOnDemandViewLoader;
    this.workoutVideoOnDemandEmpty = workoutVideoOnDemandEmpty;
    this.workoutVideoOnDemandOverviewRootLayout = workoutVideoOnDemandOverviewRootLayout;
    this.workoutVideoOnDemandSearchBar = workoutVideoOnDemandSearchBar;
    this.workoutVideoOnDemandToolbar = workoutVideoOnDemandToolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_video_workout_overview, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The add happens before bind, so a bind failure leaves the
      // root already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoWorkoutOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the latest lookup so that a break out of this block reports the view that was
    // missing.
    missingId: {
      // The first lookup also catches a root that is not a ViewGroup, because findChildViewById
      // then returns null.
      id = R.id.activity_video_workout_all_filter;
      BrandAwareFilterButton activityVideoWorkoutAllFilter = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutAllFilter == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_filter_container;
      LinearLayoutCompat activityVideoWorkoutFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutFilterContainer == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_scroll_view;
      NestedScrollView activityVideoWorkoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutScrollView == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_section_first_filter;
      BrandAwareFilterButton activityVideoWorkoutSectionFirstFilter = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutSectionFirstFilter == null) {
        break missingId;
      }
      id = R.id.activity_video_workout_section_second_filter;
      BrandAwareFilterButton activityVideoWorkoutSectionSecondFilter = ViewBindings.findChildViewById(rootView, id);
      if (activityVideoWorkoutSectionSecondFilter == null) {
        break missingId;
      }
      id = R.id.filter_horizontal_section_scroller;
      HorizontalScrollView filterHorizontalSectionScroller = ViewBindings.findChildViewById(rootView, id);
      if (filterHorizontalSectionScroller == null) {
        break missingId;
      }
      id = R.id.sender_selector;
      LinearLayout senderSelector = ViewBindings.findChildViewById(rootView, id);
      if (senderSelector == null) {
        break missingId;
      }
      id = R.id.video_on_demand_recycler_view;
      // As with each lookup, a view with this id but a different class throws ClassCastException
      // at this assignment instead of taking the missing-id path.
      RecyclerView videoOnDemandRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoOnDemandRecyclerView == null) {
        break missingId;
      }
      id = R.id.video_on_demand_sort_button;
      BrandAwareFilterButton videoOnDemandSortButton = ViewBindings.findChildViewById(rootView, id);
      if (videoOnDemandSortButton == null) {
        break missingId;
      }
      id = R.id.video_on_demand_view_loader;
      BrandAwareLoader videoOnDemandViewLoader = ViewBindings.findChildViewById(rootView, id);
      if (videoOnDemandViewLoader == null) {
        break missingId;
      }
      id = R.id.workout_video_on_demand_empty;
      NoContentView workoutVideoOnDemandEmpty = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoOnDemandEmpty == null) {
        break missingId;
      }
      // The root is taken by cast instead of being searched for, because findChildViewById looks
      // only below rootView; a root that is not a ConstraintLayout throws ClassCastException here,
      // after the first 11 lookups succeeded.
      ConstraintLayout workoutVideoOnDemandOverviewRootLayout = (ConstraintLayout) rootView;
      id = R.id.workout_video_on_demand_search_bar;
      FixedSearchBar workoutVideoOnDemandSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoOnDemandSearchBar == null) {
        break missingId;
      }
      id = R.id.workout_video_on_demand_toolbar;
      // Last of the 13 lookups; passing it means every required view was found.
      BrandAwareToolbar workoutVideoOnDemandToolbar = ViewBindings.findChildViewById(rootView, id);
      if (workoutVideoOnDemandToolbar == null) {
        break missingId;
      }
      // rootView is passed twice, once as the root and once as
      // workoutVideoOnDemandOverviewRootLayout.
      return new ActivityVideoWorkoutOverviewBinding((ConstraintLayout) rootView, activityVideoWorkoutAllFilter, activityVideoWorkoutFilterContainer, activityVideoWorkoutScrollView, activityVideoWorkoutSectionFirstFilter, activityVideoWorkoutSectionSecondFilter, filterHorizontalSectionScroller, senderSelector, videoOnDemandRecyclerView, videoOnDemandSortButton, videoOnDemandViewLoader, workoutVideoOnDemandEmpty, workoutVideoOnDemandOverviewRootLayout, workoutVideoOnDemandSearchBar, workoutVideoOnDemandToolbar);
    }
    // Turns the id left by the failed lookup into its package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view surfaces to callers as this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
