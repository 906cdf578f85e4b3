/*
 * Wraps the widget_activity_calendar_day layout: a FrameLayout root holding a circle view, a date
 * TextView and a LinearLayout for icons. inflate inflates without attaching, adds the root to a
 * parent only on request, and calls bind. bind requires circle, date and icon_container in that
 * order, and throws naming the first missing id. The constructor is private, so only bind and
 * inflate create instances.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of one day cell of the month calendar: selection circle, day number and activity icons.
 */
public final class WidgetActivityCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with id circle satisfies bind.
   */
  @NonNull
  public final View circle;

  @NonNull
  public final TextView date;

  /**
   * Bound as a LinearLayout; if icon_container is another class, bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout iconContainer;

  private WidgetActivityCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull View circle, @NonNull TextView date, @NonNull LinearLayout iconContainer) {
    this.rootView = rootView;
    this.circle = circle;
    this.date = date;
    this.iconContainer = iconContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetActivityCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetActivityCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the FrameLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.widget_activity_calendar_day, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetActivityCalendarDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.circle;
      View circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.icon_container;
      LinearLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout after the three lookups pass; any other root type throws
      // ClassCastException.
      return new WidgetActivityCalendarDayBinding((FrameLayout) rootView, circle, date, iconContainer);
    }
    // Example: with date missing, circle is found first and the message ends with :id/date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
