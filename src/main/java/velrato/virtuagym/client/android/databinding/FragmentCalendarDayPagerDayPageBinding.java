/*
 * Gives typed, non-null access to the list and the NoContentView of the
 * fragment_calendar_day_pager_day_page layout. inflate creates the layout and passes its root to
 * bind, which checks list first and no_content_view second, throwing with the resource name of the
 * first id not found. When both exist, it wraps them together with the root.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.nocontent.NoContentView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_calendar_day_pager_day_page (screens2): the views that its users look up.
 */
public final class FragmentCalendarDayPagerDayPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final NoContentView noContentView;

  /**
   * Public and unchecked; instances built through bind always hold both views.
   */
  public FragmentCalendarDayPagerDayPageBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list, @NonNull NoContentView noContentView) {
    this.rootView = rootView;
    this.list = list;
    this.noContentView = noContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarDayPagerDayPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarDayPagerDayPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attaching is done by the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_calendar_day_pager_day_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarDayPagerDayPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // Found anywhere below the root, independently of list; the binding shows or hides neither
      // view.
      id = R.id.no_content_view;
      NoContentView noContentView = ViewBindings.findChildViewById(rootView, id);
      if (noContentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentCalendarDayPagerDayPageBinding((ConstraintLayout) rootView, list, noContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
