/*
 * Ties the metrics selector layout to six typed view fields: a toolbar, a search bar, two
 * RecyclerViews, an empty-state view and a floating button. inflate builds the views from
 * R.layout.activity_progress_metrics_selector and passes the root to bind. bind finds every view
 * by id before it calls the private constructor, so no instance holds a null view.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ActivityProgressMetricsSelectorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final SearchBar searchBar;

  /**
   * selectList and searchList share the RecyclerView type and are told apart only by their ids,
   * select_list and search_list. If those ids were swapped in the layout, bind would still
   * succeed, with each field holding the other list.
   */
  @NonNull
  public final RecyclerView selectList;

  @NonNull
  public final RecyclerView searchList;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final BrandAwareFab fabSearch;

  /**
   * Only bind calls this, after all six views were found; the arguments are stored unchecked.
   */
  private ActivityProgressMetricsSelectorBinding(@NonNull CoordinatorLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull SearchBar searchBar, @NonNull RecyclerView selectList, @NonNull RecyclerView searchList, @NonNull NoContentView noContent, @NonNull BrandAwareFab fabSearch) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.selectList = selectList;
    this.searchList = searchList;
    this.noContent = noContent;
    this.fabSearch = fabSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressMetricsSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressMetricsSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here whatever the caller asks. Attaching happens only through
    // parent.addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_progress_metrics_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressMetricsSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run toolbar first, then in field order; the first null ends the block with id naming
    // that view. If search_bar were missing, select_list, search_list, no_content and fab_search
    // would not be looked up at all.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.select_list;
      RecyclerView selectList = ViewBindings.findChildViewById(rootView, id);
      if (selectList == null) {
        break missingId;
      }

      id = R.id.search_list;
      RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.fab_search;
      BrandAwareFab fabSearch = ViewBindings.findChildViewById(rootView, id);
      if (fabSearch == null) {
        break missingId;
      }

      // All six lookups found a view. The root must be a CoordinatorLayout, or the cast throws
      // ClassCastException.
      return new ActivityProgressMetricsSelectorBinding((CoordinatorLayout) rootView, toolbar, searchBar, selectList, searchList, noContent, fabSearch);
    }
    // Reached only by a break; id then holds the missing view's id, which becomes its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
