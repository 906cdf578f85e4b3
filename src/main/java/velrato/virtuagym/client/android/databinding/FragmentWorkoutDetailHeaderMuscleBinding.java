/*
 * Inflates or wraps the fragment_workout_detail_header_muscle layout and exposes its FrameLayout
 * root and one MuscleGroupsView. The inflate overloads build the view unattached, add it to a
 * parent only on request, and hand it to bind. bind finds muscle_avatar by id and, when it is
 * absent, throws a NullPointerException naming that resource.
 */
package velrato.virtuagym.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import velrato.android.virtuagym.pro.huxsport.R;

/**
 * View binding of layout fragment_workout_detail_header_muscle (screens1).
 */
public final class FragmentWorkoutDetailHeaderMuscleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MuscleGroupsView muscleAvatar;

  /**
   * Private, so a binding exists only after bind has found muscle_avatar.
   */
  private FragmentWorkoutDetailHeaderMuscleBinding(@NonNull FrameLayout rootView,
      @NonNull MuscleGroupsView muscleAvatar) {
    this.rootView = rootView;
    this.muscleAvatar = muscleAvatar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_workout_detail_header_muscle, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderMuscleBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means a break always refers to muscle_avatar.
    missingId: {
      id = R.id.muscle_avatar;
      MuscleGroupsView muscleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (muscleAvatar == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root is a FrameLayout.
      return new FragmentWorkoutDetailHeaderMuscleBinding((FrameLayout) rootView, muscleAvatar);
    }
    // The resource name of muscle_avatar goes into the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
