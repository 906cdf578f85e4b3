/*
 * Second tab of the header. It inflates its layout lazily and, once the view exists, highlights
 * the muscles list on the muscle avatar. The caller assigns muscles before the fragment is shown;
 * if muscles is still null, the avatar is left untouched.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView
import velrato.virtuagym.client.android.databinding.FragmentWorkoutDetailHeaderMuscleBinding
import kotlin.LazyThreadSafetyMode.NONE

class TouchWorkoutDetailHeaderMuscleFragment : Fragment() {

    /**
     * The muscle group keys the workout trains; they are highlighted on the avatar.
     */
    @JvmField var muscles: ArrayList<String>? = null

    private val binding by lazy(NONE) { FragmentWorkoutDetailHeaderMuscleBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        muscles?.let {
            // Puts every key into a single MuscleGroupItem with an empty second list and 1 as the
            // last argument; an empty muscles list still makes this call.
            binding.muscleAvatar.highlightMuscleGroups(listOf(MuscleGroupsView.MuscleGroupItem(it, emptyList(), 1)))
        }

    }
}
