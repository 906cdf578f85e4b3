/*
 * Binds layout activity_workout_overview, whose root is a CoordinatorLayout, to typed references
 * for a toolbar, a search bar, seven BrandAwareFilterButton views, two RecyclerViews, a loader, a
 * NoContentView and two error message views. inflate builds the tree and passes it to bind. Bind
 * resolves twenty views by id, uses the root itself as screenContainer, and calls the constructor
 * only when every lookup has succeeded. The first missing id aborts with a NullPointerException
 * that names it. Because the constructor is private, bind is the only way code outside the class
 * gets an instance.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
 * View binding of layout activity_workout_overview (screens1).
 */
public final class ActivityWorkoutOverviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as screenContainer.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * bind assigns the root itself here instead of looking up a descendant, so this field can never
   * cause a missing-id failure.
   */
  @NonNull
  public final CoordinatorLayout screenContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final FixedSearchBar searchBar;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final HorizontalScrollView scrollFilters;

  @NonNull
  public final LinearLayout filters;

  @NonNull
  public final BrandAwareFilterButton filterButtonWorkoutGoal;

  @NonNull
  public final BrandAwareFilterButton filterButtonWorkoutDuration;

  @NonNull
  public final BrandAwareFilterButton filterButtonEquipment;

  @NonNull
  public final BrandAwareFilterButton filterButtonDifficulty;

  @NonNull
  public final BrandAwareFilterButton filterButtonPreviouslyPlanned;

  @NonNull
  public final BrandAwareFilterButton filterButtonCreator;

  /**
   * A BrandAwareFilterButton like the six filterButton fields, despite its different name; bind
   * looks it up in the same way.
   */
  @NonNull
  public final BrandAwareFilterButton levelFilter;

  @NonNull
  public final NestedScrollView collectionScrollView;

  @NonNull
  public final LinearLayout collectionsContainer;

  /**
   * Both error message views are typed as plain View, so any view class under these ids is
   * accepted.
   */
  @NonNull
  public final View emptyErrorViewMessage;

  @NonNull
  public final View listEmptyErrorViewMessage;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView collectionView;

  @NonNull
  public final RecyclerView filteredList;

  /**
   * Private, so instances come only from bind, which guarantees that every argument was found
   * before this runs.
   */
  private ActivityWorkoutOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout screenContainer,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull FixedSearchBar searchBar,
      @NonNull LinearLayout filterBar,
      @NonNull HorizontalScrollView scrollFilters,
      @NonNull LinearLayout filters,
      @NonNull BrandAwareFilterButton filterButtonWorkoutGoal,
      @NonNull BrandAwareFilterButton filterButtonWorkoutDuration,
      @NonNull BrandAwareFilterButton filterButtonEquipment,
      @NonNull BrandAwareFilterButton filterButtonDifficulty,
      @NonNull BrandAwareFilterButton filterButtonPreviouslyPlanned,
      @NonNull BrandAwareFilterButton filterButtonCreator,
      @NonNull BrandAwareFilterButton levelFilter,
      @NonNull NestedScrollView collectionScrollView,
      @NonNull LinearLayout collectionsContainer,
      @NonNull View emptyErrorViewMessage,
      @NonNull View listEmptyErrorViewMessage,
      @NonNull BrandAwareLoader loader,
      @NonNull NoContentView noContentView,
      @NonNull RecyclerView collectionView,
      @NonNull RecyclerView filteredList) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.filterBar = filterBar;
    this.scrollFilters = scrollFilters;
    this.filters = filters;
    this.filterButtonWorkoutGoal = filterButtonWorkoutGoal;
    this.filterButtonWorkoutDuration = filterButtonWorkoutDuration;
    this.filterButtonEquipment = filterButtonEquipment;
    this.filterButtonDifficulty = filterButtonDifficulty;
    this.filterButtonPreviouslyPlanned = filterButtonPreviouslyPlanned;
    this.filterButtonCreator = filterButtonCreator;
    this.levelFilter = levelFilter;
    this.collectionScrollView = collectionScrollView;
    this.collectionsContainer = collectionsContainer;
    this.emptyErrorViewMessage = emptyErrorViewMessage;
    this.listEmptyErrorViewMessage = listEmptyErrorViewMessage;
    this.loader = loader;
    this.noContentView = noContentView;
    this.collectionView = collectionView;
    this.filteredList = filteredList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so inflate returns the layout root and not the parent. A true
    // attachToParent needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_workout_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutOverviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, and a break leaves it naming the view not found. For example,
    // if filter_button_creator is absent, the ten lookups before it succeed, id becomes
    // R.id.filter_button_creator, and the exception after the block names it. Every break follows
    // an assignment to id, which Java's definite-assignment rule needs for the read after the
    // block.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException at once, before any missing id can be reported.
      CoordinatorLayout screenContainer = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FixedSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.scroll_filters;
      HorizontalScrollView scrollFilters = ViewBindings.findChildViewById(rootView, id);
      if (scrollFilters == null) {
        break missingId;
      }

      id = R.id.filters;
      LinearLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      // The filter buttons are each found from rootView; bind does not check that they sit under
      // filters or scrollFilters.
      id = R.id.filter_button_workout_goal;
      BrandAwareFilterButton filterButtonWorkoutGoal = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonWorkoutGoal == null) {
        break missingId;
      }

      id = R.id.filter_button_workout_duration;
      BrandAwareFilterButton filterButtonWorkoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonWorkoutDuration == null) {
        break missingId;
      }

      id = R.id.filter_button_equipment;
      BrandAwareFilterButton filterButtonEquipment = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonEquipment == null) {
        break missingId;
      }

      id = R.id.filter_button_difficulty;
      BrandAwareFilterButton filterButtonDifficulty = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonDifficulty == null) {
        break missingId;
      }

      id = R.id.filter_button_previously_planned;
      BrandAwareFilterButton filterButtonPreviouslyPlanned = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonPreviouslyPlanned == null) {
        break missingId;
      }

      id = R.id.filter_button_creator;
      BrandAwareFilterButton filterButtonCreator = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonCreator == null) {
        break missingId;
      }

      id = R.id.level_filter;
      BrandAwareFilterButton levelFilter = ViewBindings.findChildViewById(rootView, id);
      if (levelFilter == null) {
        break missingId;
      }

      id = R.id.collection_scroll_view;
      NestedScrollView collectionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (collectionScrollView == null) {
        break missingId;
      }

      id = R.id.collections_container;
      LinearLayout collectionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectionsContainer == null) {
        break missingId;
      }

      id = R.id.empty_error_view_message;
      View emptyErrorViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorViewMessage == null) {
        break missingId;
      }

      id = R.id.list_empty_error_view_message;
      View listEmptyErrorViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (listEmptyErrorViewMessage == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      // collectionView and filteredList are both RecyclerView, so swapping their ids would still
      // compile and bind without error.
      id = R.id.collection_view;
      RecyclerView collectionView = ViewBindings.findChildViewById(rootView, id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.filtered_list;
      RecyclerView filteredList = ViewBindings.findChildViewById(rootView, id);
      if (filteredList == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as screenContainer, both referring to the same
      // CoordinatorLayout.
      return new ActivityWorkoutOverviewBinding((CoordinatorLayout) rootView, screenContainer, toolbar, searchBar, filterBar, scrollFilters, filters, filterButtonWorkoutGoal, filterButtonWorkoutDuration, filterButtonEquipment, filterButtonDifficulty, filterButtonPreviouslyPlanned, filterButtonCreator, levelFilter, collectionScrollView, collectionsContainer, emptyErrorViewMessage, listEmptyErrorViewMessage, loader, noContentView, collectionView, filteredList);
    }
    // Reached only through a break, so id is the first absent id in lookup order. Any later
    // missing ids go unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
