/*
 * Binds the progress metric overview layout, whose ConstraintLayout root holds one required view,
 * the toolbar. inflate creates the tree and bind checks that the toolbar exists before building
 * the binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout activity_progress_metric_overview (screens2): the views that its users look up.
 */
public final class ActivityProgressMetricOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  /**
   * Public, so a caller can pair any root and toolbar directly and skip the lookup and
   * missing-view check that bind performs.
   */
  public ActivityProgressMetricOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgressMetricOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgressMetricOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root. Attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_progress_metric_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgressMetricOverviewBinding bind(@NonNull View rootView) {
    int id;
    // If the toolbar lookup fails, the break skips the return, and id still holds R.id.toolbar for
    // the error message.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout.
      return new ActivityProgressMetricOverviewBinding((ConstraintLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
