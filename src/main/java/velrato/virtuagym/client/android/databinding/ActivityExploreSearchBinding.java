/*
 * Binds the activity_explore_search layout to a RecyclerView list, a NoContentView, a
 * FixedSearchBar and a toolbar under a ConstraintLayout root. Both inflate overloads feed bind,
 * which checks list, no_content, search_bar and toolbar in that order. It builds the binding only
 * when all four exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * View binding of layout activity_explore_search (screens2): the views that its users look up.
 */
public final class ActivityExploreSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final FixedSearchBar searchBar;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityExploreSearchBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull NoContentView noContent, @NonNull FixedSearchBar searchBar, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.list = list;
    this.noContent = noContent;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExploreSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExploreSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root rather than parent; attaching is done below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_explore_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExploreSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so the error path can name the view that was missing.
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }
      id = R.id.search_bar;
      FixedSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the passed root to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ActivityExploreSearchBinding((ConstraintLayout) rootView, list, noContent, searchBar, toolbar);
    }
    // Resolves the numeric id to a resource name; for example, when the search bar is missing, the
    // message carries the search_bar entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
