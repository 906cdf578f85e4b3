/*
 * Wraps the schedule empty-day layout, a LinearLayout root holding one required message text view.
 * Only bind constructs an instance, because the constructor is private. bind can be called
 * directly or through either inflate overload, and it checks for the message view before building.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout view_holder_schedule_empty_day (screens1).
 */
public final class ViewHolderScheduleEmptyDayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always present in a built binding, since bind throws before construction when message is
   * missing.
   */
  @NonNull
  public final TextView message;

  /**
   * Private, so every instance has passed bind's check for the message view.
   */
  private ViewHolderScheduleEmptyDayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderScheduleEmptyDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_* attributes are not resolved into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderScheduleEmptyDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false ensures bind receives this layout's LinearLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_holder_schedule_empty_day, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderScheduleEmptyDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewHolderScheduleEmptyDayBinding((LinearLayout) rootView, message);
    }
    // Reached only when message is absent; its resource name is placed in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
