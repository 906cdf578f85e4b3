/*
 * Inflates or wraps a layout holding an empty-state TextView, a RecyclerView and an included
 * placeholder layout, and bundles them with the ConstraintLayout root. bind resolves the three ids
 * in a fixed order and stops at the first one that is absent. The placeholder is found as a plain
 * View and then wrapped by its own binding class, so callers reach its inner views through that
 * nested binding.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout widget_explore_events (screens2): the views that its users look up.
 */
public final class WidgetExploreEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final RecyclerView list;

  /**
   * Nested binding for the included placeholder layout, built from the view found under
   * event_grid_view_placeholder.
   */
  @NonNull
  public final EventGridViewPlaceholderBinding eventGridViewPlaceholder;

  public WidgetExploreEventsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyState, @NonNull RecyclerView list, @NonNull EventGridViewPlaceholderBinding eventGridViewPlaceholder) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.list = list;
    this.eventGridViewPlaceholder = eventGridViewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetExploreEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetExploreEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_explore_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetExploreEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is set just before its lookup, so the failure message names the first missing one.
      // For example, with empty_state and list present but the placeholder absent, id still holds
      // event_grid_view_placeholder when the block is left.
      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      id = R.id.event_grid_view_placeholder;
      View eventGridViewPlaceholder_view = ViewBindings.findChildViewById(rootView, id);
      if (eventGridViewPlaceholder_view == null) {
        break missingId;
      }
      // Any lookups inside the placeholder are made by EventGridViewPlaceholderBinding.bind, not
      // by this method.
      EventGridViewPlaceholderBinding eventGridViewPlaceholder = EventGridViewPlaceholderBinding.bind(eventGridViewPlaceholder_view);

      return new WidgetExploreEventsBinding((ConstraintLayout) rootView, emptyState, list, eventGridViewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
