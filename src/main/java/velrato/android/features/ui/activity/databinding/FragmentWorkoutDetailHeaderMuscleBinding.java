/*
 * Binds the workout detail muscle header layout: a ConstraintLayout root with one MuscleGroupsView
 * child. inflate loads R.layout.fragment_workout_detail_header_muscle and bind finds that view by
 * id. bind builds the binding, or throws with the id's resource name if the view is absent.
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

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;

/**
 * Layout for workout details header.
 */
public final class FragmentWorkoutDetailHeaderMuscleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MuscleGroupsView muscleGroups;

    /**
     * Public and unchecked; only the path through bind guarantees that muscleGroups lives below
     * root.
     */
    public FragmentWorkoutDetailHeaderMuscleBinding(
            @NonNull ConstraintLayout root,
            @NonNull MuscleGroupsView muscleGroups) {
        this.root = root;
        this.muscleGroups = muscleGroups;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  @NonNull
  public static FragmentWorkoutDetailHeaderMuscleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderMuscleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind can cast it, even when attachToParent asks for
    // attaching.
    View root = inflater.inflate(R.layout.fragment_workout_detail_header_muscle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkoutDetailHeaderMuscleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a failure always reports muscle_groups.
    missingId: {
      id = R.id.muscle_groups;
      MuscleGroupsView muscleGroups = ViewBindings.findChildViewById(rootView, id);
      if (muscleGroups == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise the cast throws ClassCastException.
      return new FragmentWorkoutDetailHeaderMuscleBinding((ConstraintLayout) rootView, muscleGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
