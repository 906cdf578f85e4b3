package velrato.virtuagym.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * The list, empty-state view and refresh layout all exist together. Callers choose what is shown.
 */
public final class ActivityNotificationCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final BrandAwareSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Arguments are stored exactly as passed, in parameter order.
   */
  public ActivityNotificationCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull NoContentView noContentView,
      @NonNull BrandAwareSwipeRefreshLayout swipeRefreshLayout,
      @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.noContentView = noContentView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
