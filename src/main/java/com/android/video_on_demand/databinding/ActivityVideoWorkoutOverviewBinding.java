package com.android.video_on_demand.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityVideoWorkoutOverviewBinding implements ViewBinding {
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

  @NonNull
  public final ConstraintLayout workoutVideoOnDemandOverviewRootLayout;

  @NonNull
  public final FixedSearchBar workoutVideoOnDemandSearchBar;

  @NonNull
  public final BrandAwareToolbar workoutVideoOnDemandToolbar;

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
}
