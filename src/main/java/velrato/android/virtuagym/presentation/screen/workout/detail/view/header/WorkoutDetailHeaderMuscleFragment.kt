/*
 * Draws a workout's muscle groups on a muscle avatar inside a fragment whose root view is inflated
 * once and reused. Muscles set before the view exists are drawn in onViewCreated. Later changes
 * are redrawn by the setter, and each draw clears the previous images first.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentWorkoutDetailHeaderMuscleBinding
import java.util.ArrayList

class WorkoutDetailHeaderMuscleFragment : Fragment() {

    /**
     * Inflated without a parent, so every onCreateView returns this same root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWorkoutDetailHeaderMuscleBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_workout_detail_header_muscle,
                null,
                false
            )
        )
    }

    /**
     * Untyped list: only MuscleGroupsView.MuscleGroupItem entries are highlighted, and
     * filterIsInstance drops any other elements.
     */
    var muscles: ArrayList<*>? = null
        set(value) {
            // Only redraw when muscles were already set; the first set is drawn in onViewCreated.
            if (field != null && view != null) {
                value?.let {
                    // Clearing first makes a new list replace the old highlights instead of adding
                    // to them.
                    binding.muscleAvatar.clearImages()
                    binding.muscleAvatar.highlightMuscleGroups(it.filterIsInstance<MuscleGroupsView.MuscleGroupItem>())
                }
            }
            field = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        muscles?.let {
            binding.muscleAvatar.clearImages()
            binding.muscleAvatar.highlightMuscleGroups(it.filterIsInstance<MuscleGroupsView.MuscleGroupItem>())
        }
    }

}
