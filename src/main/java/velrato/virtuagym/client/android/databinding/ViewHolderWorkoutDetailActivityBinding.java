/*
 * Binds view_holder_workout_detail_activity. bind finds TextViews under day_name and day_info
 * inside a LinearLayout root and hands them, with the root, to the private constructor. The
 * inflate overloads inflate the layout first, optionally add it to a parent, and then call bind. A
 * missing id throws NullPointerException naming it, with day_name checked first.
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
 * View binding of layout view_holder_workout_detail_activity (screens1).
 */
public final class ViewHolderWorkoutDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayName;

  @NonNull
  public final TextView dayInfo;

  /**
   * Private, so instances come only from bind, after both lookups succeeded.
   */
  private ViewHolderWorkoutDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayName,
      @NonNull TextView dayInfo) {
    this.rootView = rootView;
    this.dayName = dayName;
    this.dayInfo = dayInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWorkoutDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWorkoutDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because inflate would otherwise return the parent, and bind would then
    // search the parent's tree and cast it to LinearLayout.
    View root = inflater.inflate(R.layout.view_holder_workout_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWorkoutDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_name;
      TextView dayName = ViewBindings.findChildViewById(rootView, id);
      if (dayName == null) {
        break missingId;
      }

      id = R.id.day_info;
      TextView dayInfo = ViewBindings.findChildViewById(rootView, id);
      if (dayInfo == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new ViewHolderWorkoutDetailActivityBinding((LinearLayout) rootView, dayName, dayInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
