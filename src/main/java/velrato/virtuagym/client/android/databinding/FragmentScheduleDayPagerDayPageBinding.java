/*
 * Inflates or wraps the fragment_schedule_day_pager_day_page layout and exposes its FrameLayout
 * root, a RecyclerView, a NoContentView and a BrandAwareLoader. The inflate overloads inflate
 * without attaching, add the view to a parent only when asked, and then call bind. bind finds the
 * three children in order and throws a NullPointerException naming the first id it cannot resolve.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.common.presentation.widget.loader.BrandAwareLoader;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_schedule_day_pager_day_page (screens1).
 */
public final class FragmentScheduleDayPagerDayPageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NoContentView noContentView;

  @NonNull
  public final BrandAwareLoader loader;

  /**
   * Private: only bind constructs the binding, after all three lookups have returned non-null
   * views.
   */
  private FragmentScheduleDayPagerDayPageBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list,
      @NonNull NoContentView noContentView,
      @NonNull BrandAwareLoader loader) {
    this.rootView = rootView;
    this.list = list;
    this.noContentView = noContentView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDayPagerDayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDayPagerDayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as this layout's root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_schedule_day_pager_day_page, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDayPagerDayPageBinding bind(@NonNull View rootView) {
    int id;
    // Order is list, then no_content_view, then loader. If list is found but no_content_view is
    // not, id stays R.id.no_content_view, the loader lookup is skipped, and the exception names
    // no_content_view.
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      id = R.id.loader;
      BrandAwareLoader loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentScheduleDayPagerDayPageBinding((FrameLayout) rootView, list, noContentView, loader);
    }
    // The failing id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
