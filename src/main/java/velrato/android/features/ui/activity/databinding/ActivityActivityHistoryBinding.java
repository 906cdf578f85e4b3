/*
 * Binds the activity history layout, whose LinearLayout root must contain a toolbar, two
 * LinearLayouts, a TextView and two RecyclerViews. inflate loads
 * R.layout.activity_activity_history and passes its root to bind. bind finds the six children in
 * declaration order and either builds the binding or throws, naming the first id it could not
 * find.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.common.presentation.widget.toolbar.BrandAwareToolbar;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the activity history screen: a graph list on top and the history list below.
 */
public final class ActivityActivityHistoryBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandAwareToolbar toolbar;

  @NonNull
  public final LinearLayout topPart;

  /**
   * Typed as a LinearLayout rather than a button widget, matching the view that the lookup under
   * R.id.filter_button must find.
   */
  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final TextView selectedText;

  @NonNull
  public final RecyclerView activityHistoryHorizontalList;

  @NonNull
  public final RecyclerView activityHistoryVerticalList;

  /**
   * Private, so instances come only from bind, and every field has passed its null check.
   */
  private ActivityActivityHistoryBinding(@NonNull LinearLayout rootView, @NonNull BrandAwareToolbar toolbar, @NonNull LinearLayout topPart, @NonNull LinearLayout filterButton, @NonNull TextView selectedText, @NonNull RecyclerView activityHistoryHorizontalList, @NonNull RecyclerView activityHistoryVerticalList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topPart = topPart;
    this.filterButton = filterButton;
    this.selectedText = selectedText;
    this.activityHistoryHorizontalList = activityHistoryHorizontalList;
    this.activityHistoryVerticalList = activityHistoryVerticalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is this layout's root, which bind
    // then casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here, skipping the return and landing on the throw below, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.toolbar;
      BrandAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_part;
      LinearLayout topPart = ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      id = R.id.filter_button;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.selected_text;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.activity_history_horizontal_list;
      RecyclerView activityHistoryHorizontalList = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryHorizontalList == null) {
        break missingId;
      }

      id = R.id.activity_history_vertical_list;
      RecyclerView activityHistoryVerticalList = ViewBindings.findChildViewById(rootView, id);
      if (activityHistoryVerticalList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityActivityHistoryBinding((LinearLayout) rootView, toolbar, topPart, filterButton, selectedText, activityHistoryHorizontalList, activityHistoryVerticalList);
    }
    // For example, a layout without the vertical list yields "Missing required view with ID: "
    // followed by a name ending in id/activity_history_vertical_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
