package velrato.android.features.connections.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

/**
 * Holds the views of the connection overview screen: toolbar, filter row and connection list.
 */
public final class ActivityConnectionOverviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView connectionList;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * filterContainer is passed separately from filterScroll so filters can be added without going
   * through the scroll view.
   */
  public ActivityConnectionOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView connectionList, @NonNull HorizontalScrollView filterScroll,
      @NonNull LinearLayout filterContainer, @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.connectionList = connectionList;
    this.filterScroll = filterScroll;
    this.filterContainer = filterContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
