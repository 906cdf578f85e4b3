/*
 * Wraps the view_holder_workout_detail_day_header layout: a ConstraintLayout root with one
 * BrandAwareTextView, dayTitle. inflate inflates without attaching, adds the root to a parent only
 * on request, and calls bind. bind finds day_title and builds the binding, or throws with that
 * id's resource name if it is absent.
 */
package velrato.android.features.ui.activity.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import velrato.android.virtuagym.pro.huxsport.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.common.presentation.widget.text.BrandAwareTextView;

public final class ViewHolderWorkoutDetailDayHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrandAwareTextView dayTitle;

  /**
   * Public constructor that stores both views without any check.
   */
  public ViewHolderWorkoutDetailDayHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrandAwareTextView dayTitle) {
    this.rootView = rootView;
    this.dayTitle = dayTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderWorkoutDetailDayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderWorkoutDetailDayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so inflate returns the root that bind receives.
    View root = inflater.inflate(R.layout.view_holder_workout_detail_day_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderWorkoutDetailDayHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.day_title;
      BrandAwareTextView dayTitle = ViewBindings.findChildViewById(rootView, id);
      if (dayTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ViewHolderWorkoutDetailDayHeaderBinding((ConstraintLayout) rootView, dayTitle);
    }
    // Reached only when day_title is absent; the message then ends with :id/day_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
