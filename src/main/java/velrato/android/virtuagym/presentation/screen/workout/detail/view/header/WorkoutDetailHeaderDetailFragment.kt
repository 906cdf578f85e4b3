/*
 * Shows a workout header's duration text plus goal and equipment chips inside a fragment whose
 * root view is inflated once and reused. An item passed to newInstance is only stored at first.
 * onViewCreated draws it once the view exists. Later item changes go through the headerItem
 * setter, which redraws in place when a view is present. Each draw goes through bindItem, which
 * clears both chip groups before refilling them.
 */
package velrato.android.virtuagym.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.domain.extensions.ExtensionsUtils
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.FragmentWorkoutDetailHeaderDetailBinding

class WorkoutDetailHeaderDetailFragment : Fragment() {

    /**
     * Inflated once per fragment instance without a parent, so every onCreateView returns this
     * same root. A setter call before the view exists leaves binding to onViewCreated.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentWorkoutDetailHeaderDetailBinding.bind(
            layoutInflater.inflate(
                R.layout.fragment_workout_detail_header_detail,
                null,
                false
            )
        )
    }

    /**
     * Held in a plain field, not in the fragment arguments; null means nothing is drawn.
     */
    var headerItem: WorkoutDetailHeaderItem? = null
        set(value) {
            // Only rebind when an item was already set; the first item is bound in onViewCreated.
            if (field != null && view != null) {
                value?.let {
                    bindItem(it)
                }
            }
            field = value
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs here, before onCreateView or onViewCreated first touch the binding.
        Injector.getFragmentComponent(this).injectWorkoutDetailHeaderDetailFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        headerItem?.let {
            bindItem(it)
        }
    }

    private fun bindItem(headerItem: WorkoutDetailHeaderItem) {
        // An empty duration shows a dash instead of a blank field.
        binding.workoutDescription.text =
            headerItem.duration.takeIf { it.isNotEmpty() } ?: "-"

        // Clearing first makes a rebind replace the chips instead of adding to them.
        binding.goalChips.removeAllViews()
        ExtensionsUtils.addChip(binding.goalChips, headerItem.goal.name)

        // Each comma-separated piece becomes its own chip with no trimming, so "Mat, Bench" gives
        // the chips "Mat" and " Bench".
        headerItem.equipment.split(",").let {
            binding.equipmentChips.removeAllViews()
            it.forEach { equipment ->
                ExtensionsUtils.addChip(binding.equipmentChips, equipment)
            }
        }
    }

    companion object {
        fun newInstance(headerDetailItem: WorkoutDetailHeaderItem): WorkoutDetailHeaderDetailFragment {
            val fragment = WorkoutDetailHeaderDetailFragment()
            // Set before any view exists, so the setter only stores it and onViewCreated does the
            // first bind.
            fragment.headerItem = headerDetailItem
            return fragment
        }
    }

}
