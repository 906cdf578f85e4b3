/*
 * Binds the activity player timeline layout, a LinearLayout root with four children: a title
 * TextView, a HorizontalScrollView, a LinearLayout for activity entries and a checkmark ImageView.
 * inflate loads R.layout.view_activity_player_timeline and bind resolves the four children in
 * order. bind returns the binding or throws with the first missing id. Because activityList is a
 * LinearLayout, it has no adapter and shows whatever child views are added to it.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of the activity player timeline: title, the scrollable row of activities and the finish checkmark.
 */
public final class ViewActivityPlayerTimelineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timelineTitle;

  /**
   * Typed as HorizontalScrollView, so the row can be scrolled from code, for example with
   * smoothScrollTo.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayout activityList;

  @NonNull
  public final ImageView checkmarkButton;

  /**
   * Private; only bind creates instances.
   */
  private ViewActivityPlayerTimelineBinding(@NonNull LinearLayout rootView, @NonNull TextView timelineTitle, @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout activityList, @NonNull ImageView checkmarkButton) {
    this.rootView = rootView;
    this.timelineTitle = timelineTitle;
    this.scrollView = scrollView;
    this.activityList = activityList;
    this.checkmarkButton = checkmarkButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActivityPlayerTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActivityPlayerTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.view_activity_player_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActivityPlayerTimelineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run title, scroll view, list, then checkmark, and id always holds the one being
    // checked.
    missingId: {
      id = R.id.timeline_title;
      TextView timelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (timelineTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.activity_list;
      LinearLayout activityList = ViewBindings.findChildViewById(rootView, id);
      if (activityList == null) {
        break missingId;
      }

      id = R.id.checkmark_button;
      ImageView checkmarkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ViewActivityPlayerTimelineBinding((LinearLayout) rootView, timelineTitle, scrollView, activityList, checkmarkButton);
    }
    // For example, a missing checkmark_button gives a message ending in id/checkmark_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
