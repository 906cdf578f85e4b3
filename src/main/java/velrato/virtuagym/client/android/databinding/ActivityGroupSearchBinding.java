package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.search.SearchBar;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Binds the search bar, floating button and toolbar. All three are final once constructed.
 */
public final class ActivityGroupSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Parameters are stored in declaration order with no validation.
   */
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
}
