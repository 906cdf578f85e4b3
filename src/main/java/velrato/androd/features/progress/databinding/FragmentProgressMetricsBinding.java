/*
 * Binds the progress metrics layout to four typed views: a Spinner, a LinearLayout holding the
 * time frame, a NestedScrollView and the LinearLayout inside it that holds the content. inflate
 * builds them from R.layout.fragment_progress_metrics and passes the root to bind. bind checks all
 * four ids before the private constructor runs, so no field of an instance is null.
 */
package velrato.androd.features.progress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * Unlike the activity bindings in this package, it has no toolbar field; the root is still a
 * CoordinatorLayout.
 */
public final class FragmentProgressMetricsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain Spinner; this class sets no adapter or selection listener on it, so callers must.
   */
  @NonNull
  public final Spinner contentTypeSelector;

  @NonNull
  public final LinearLayout timeFrameHolder;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout container;

  private FragmentProgressMetricsBinding(@NonNull CoordinatorLayout rootView, @NonNull Spinner contentTypeSelector, @NonNull LinearLayout timeFrameHolder, @NonNull NestedScrollView scrollView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.contentTypeSelector = contentTypeSelector;
    this.timeFrameHolder = timeFrameHolder;
    this.scrollView = scrollView;
    this.container = container;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProgressMetricsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, addView below attaches the root
    // and throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_progress_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressMetricsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Four lookups in field order; the first null breaks out with id left on that view. Example:
    // if scroll_view is missing, the first two lookups succeed, container is never looked up, and
    // the message names scroll_view.
    missingId: {
      id = R.id.content_type_selector;
      Spinner contentTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (contentTypeSelector == null) {
        break missingId;
      }

      id = R.id.time_frame_holder;
      LinearLayout timeFrameHolder = ViewBindings.findChildViewById(rootView, id);
      if (timeFrameHolder == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only when all four views were found. The root must be a CoordinatorLayout, or the
      // cast throws.
      return new FragmentProgressMetricsBinding((CoordinatorLayout) rootView, contentTypeSelector, timeFrameHolder, scrollView, container);
    }
    // Gives the full resource name of the id where the search stopped.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException names the missing view, keeping bind's result and every field
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
