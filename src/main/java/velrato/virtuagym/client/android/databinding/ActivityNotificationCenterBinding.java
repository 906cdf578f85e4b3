/*
 * Binds the activity_notification_center layout to public final fields: a ConstraintLayout root
 * with a RecyclerView, a no-content view, a branded swipe-refresh layout and a toolbar. The
 * inflate overloads inflate the layout and hand its root to bind. bind finds recycler_view,
 * no_content_view, swipe_refresh_layout and toolbar in that order, and throws on the first one
 * missing.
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
import velrato.android.common.presentation.widget.swiperefreshlayout.BrandAwareSwipeRefreshLayout;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;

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

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. attachToRoot false keeps the returned view as the
    // layout root, and addView below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_notification_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search below rootView, so nested views are found as well as direct children. A miss
    // at any step breaks out with id holding that step's id.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }
      id = R.id.swipe_refresh_layout;
      BrandAwareSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four views were found; rootView must be a ConstraintLayout.
      return new ActivityNotificationCenterBinding((ConstraintLayout) rootView, recyclerView, noContentView, swipeRefreshLayout, toolbar);
    }
    // Example: a layout without swipe_refresh_layout yields a message ending in that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
