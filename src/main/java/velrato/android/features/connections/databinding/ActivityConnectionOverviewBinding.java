/*
 * Binds a screen layout: a ConstraintLayout root with a RecyclerView list, a toolbar and a
 * horizontally scrolling filter area made of several containers. Inflation runs through bind,
 * which looks up six children by id in order and throws a NullPointerException naming the first
 * missing one. The returned binding holds the found views in public fields; only the root is
 * private and reached through getRoot.
 */
package velrato.android.features.connections.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

public final class ActivityConnectionOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView connectionList;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final View filterBar;

  @NonNull
  public final LinearLayout filterButtonContainer;

  private ActivityConnectionOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView connectionList, @NonNull HorizontalScrollView filterScroll, @NonNull LinearLayout filterContainer, @NonNull BrandAwareToolbar toolbar, @NonNull View filterBar, @NonNull LinearLayout filterButtonContainer) {
    this.rootView = rootView;
    this.connectionList = connectionList;
    this.filterScroll = filterScroll;
    this.filterContainer = filterContainer;
    this.toolbar = toolbar;
    this.filterBar = filterBar;
    this.filterButtonContainer = filterButtonContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectionOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the inflated root is what bind receives.
    // The parent only supplies layout params, and a true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_connection_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the current lookup, so leaving the block through a break carries the failing id to
    // the error below.
    missingId: {
      id = R.id.connection_list;
      RecyclerView connectionList = ViewBindings.findChildViewById(rootView, id);
      if (connectionList == null) {
        break missingId;
      }

      id = R.id.filter_scroll;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.filter_container;
      LinearLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      // filterBar is typed as plain View, so any view class with this id passes; only its absence
      // fails.
      View filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.filter_button_container;
      LinearLayout filterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityConnectionOverviewBinding((ConstraintLayout) rootView, connectionList, filterScroll, filterContainer, toolbar, filterBar, filterButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
