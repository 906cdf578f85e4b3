package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.features.ui.activity.databinding.FragmentWorkoutDetailHeaderMuscleBinding
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupImage
import kotlin.LazyThreadSafetyMode.NONE

class TouchWorkoutDetailHeaderMuscleFragment : Fragment() {

    @JvmField var muscles: ArrayList<MuscleGroupImage>? = null

    private val binding by lazy(NONE) { FragmentWorkoutDetailHeaderMuscleBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        muscles?.let {
            binding.muscleAvatar.highlightMuscleGroups(it)
        }

    }
}
