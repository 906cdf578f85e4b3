package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.fab.BrandAwareFab;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Binds the root ConstraintLayout, floating action button, list and toolbar of one layout. The
 * references are fixed for the life of this object.
 */
public final class ActivityClubSwitcherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareFab fab;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Arguments are stored as given, in this order, with no checks beyond the annotations.
   */
  public ActivityClubSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareFab fab, @NonNull RecyclerView recyclerView,
      @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
