/*
 * Holds typed references to the thirteen views that sit below the RelativeLayout root of the
 * activity browser layout. The inflate overloads inflate R.layout.activity_activity_browser and
 * pass the result to bind. bind looks up each view by id in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws, naming the first id that was missing. All
 * fields are public and final and are set once by the constructor, so a binding always reflects
 * the view tree it was built from.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton;
import velrato.android.common.presentation.widget.filterbutton.BrandAwareFilterButton;
import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemRecyclerView;

/**
 * Layout for the activity browser.
 */
public final class ActivityActivityBrowserBinding implements ViewBinding {

    /**
     * The layout's top-level view and the same object getRoot returns; bind gets it by casting the
     * view it was given.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final BrandAwareRaisedButton raisedButton;

    @NonNull
    public final BrandAwareFilterButton filterButton;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final LinearLayout filterRow;

    @NonNull
    public final BrandAwareFilterButton secondFilterButton;

    @NonNull
    public final ActivityListItemRecyclerView activityList;

    @NonNull
    public final BrandAwareLoader loader;

    @NonNull
    public final BrandAwareFilterButton thirdFilterButton;

    @NonNull
    public final NoContentView noContentView;

    /**
     * A RelativeLayout found below root under R.id.container. It is a different object from root,
     * because findChildViewById never matches the view it starts from.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final FixedSearchBar searchBar;

    @NonNull
    public final Toolbar toolbar;

    public ActivityActivityBrowserBinding(
            @NonNull RelativeLayout root,
            @NonNull BrandAwareRaisedButton raisedButton,
            @NonNull BrandAwareFilterButton filterButton,
            @NonNull FloatingActionButton fab,
            @NonNull HorizontalScrollView scrollView,
            @NonNull LinearLayout filterRow,
            @NonNull BrandAwareFilterButton secondFilterButton,
            @NonNull ActivityListItemRecyclerView activityList,
            @NonNull BrandAwareLoader loader,
            @NonNull BrandAwareFilterButton thirdFilterButton,
            @NonNull NoContentView noContentView,
            @NonNull RelativeLayout container,
            @NonNull FixedSearchBar searchBar,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.raisedButton = raisedButton;
        this.filterButton = filterButton;
        this.fab = fab;
        this.scrollView = scrollView;
        this.filterRow = filterRow;
        this.secondFilterButton = secondFilterButton;
        this.activityList = activityList;
        this.loader = loader;
        this.thirdFilterButton = thirdFilterButton;
        this.noContentView = noContentView;
        this.container = container;
        this.searchBar = searchBar;
        this.toolbar = toolbar;
    }

    /**
     * Returns the stored root typed only as View; use the root field when RelativeLayout methods
     * are needed.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  /**
   * Shorthand for inflating with no parent, so nothing is attached and the root's XML layout
   * params have no parent to be generated from.
   */
  @NonNull
  public static ActivityActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and attaching is left to
    // the next step. With attachToRoot true, inflate would return the parent, and bind would then
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_activity_browser, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityBrowserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id in id, so a break from any check leaves id holding exactly
    // the view that was missing when control reaches the throw.
    missingId: {
      id = R.id.raised_button;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself;
      // null here means no view with this id exists below the root.
      BrandAwareRaisedButton raisedButton = ViewBindings.findChildViewById(rootView, id);
      if (raisedButton == null) {
        break missingId;
      }

      id = R.id.filter_button;
      BrandAwareFilterButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.filter_row;
      LinearLayout filterRow = ViewBindings.findChildViewById(rootView, id);
      if (filterRow == null) {
        break missingId;
      }

      id = R.id.second_filter_button;
      BrandAwareFilterButton secondFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (secondFilterButton == null) {
        break missingId;
      }

      id = R.id.activity_list;
      ActivityListItemRecyclerView activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.third_filter_button;
      BrandAwareFilterButton thirdFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdFilterButton == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FixedSearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // bind was given a view that is not a RelativeLayout.
      return new ActivityActivityBrowserBinding((RelativeLayout) rootView, raisedButton, filterButton, fab, scrollView, filterRow, secondFilterButton, activityList, loader, thirdFilterButton, noContentView, container, searchBar, toolbar);
    }
    // Turns the numeric id into a name of the form package:id/entry; for example, a missing fab
    // gives a message ending in id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
