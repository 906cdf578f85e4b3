package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_workout_overview (screens1).
 */
public final class ActivityWorkoutOverviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout screenContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final FixedSearchBar searchBar;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final BrandAwareLoader loader;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final RecyclerView collectionView;

  @NonNull
  public final RecyclerView filteredList;

  private ActivityWorkoutOverviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout screenContainer,
      @NonNull BrandAwareToolbar toolbar,
      @NonNull FixedSearchBar searchBar,
      @NonNull LinearLayout filterBar,
      @NonNull BrandAwareLoader loader,
      @NonNull NoContentView noContentView,
      @NonNull RecyclerView collectionView,
      @NonNull RecyclerView filteredList) {
    this.rootView = rootView;
    this.screenContainer = screenContainer;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.filterBar = filterBar;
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
    View root = inflater.inflate(R.layout.activity_workout_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutOverviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new ActivityWorkoutOverviewBinding((CoordinatorLayout) rootView, screenContainer, toolbar, searchBar, filterBar, loader, noContentView, collectionView, filteredList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
