package velrato.android.features.ui.activity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;

/**
 * Layout for workout details header.
 */
public final class FragmentWorkoutDetailHeaderMuscleBinding implements ViewBinding {

    /**
     * Root of the muscle header layout, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MuscleGroupsView muscleGroups;

    /**
     * Stores the root and the muscle groups view as passed.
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

}
