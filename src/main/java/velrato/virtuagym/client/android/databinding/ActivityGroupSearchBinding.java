/*
 * Binds the activity_group_search layout to public final fields: a ConstraintLayout root with a
 * branded floating action button, a SearchBar and a toolbar. The inflate overloads inflate the
 * layout and delegate to bind. bind finds fab, search_bar and toolbar in that order and throws if
 * any is missing.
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
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

public final class ActivityGroupSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final BrandAwareToolbar toolbar;

  public ActivityGroupSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareFab fab, @NonNull SearchBar searchBar,
      @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.searchBar = searchBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. A provided parent is
    // only attached to by addView below.
    View root = inflater.inflate(R.layout.activity_group_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break here carries the first missing id. For
    // example, it is R.id.search_bar when fab exists but the search bar does not.
    missingId: {
      id = R.id.fab;
      BrandAwareFab fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }
      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; rootView must be a ConstraintLayout.
      return new ActivityGroupSearchBinding((ConstraintLayout) rootView, fab, searchBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
