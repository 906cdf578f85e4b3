package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Binds the root layout, a list and a toolbar. It has no floating button, unlike
 * ActivityClubSwitcherBinding.
 */
public final class ActivityCoachClubSwitcherBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Each argument is kept exactly as passed and never replaced afterwards.
   */
  public ActivityCoachClubSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
