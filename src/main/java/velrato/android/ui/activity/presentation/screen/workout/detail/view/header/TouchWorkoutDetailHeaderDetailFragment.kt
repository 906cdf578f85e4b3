/*
 * Fragment shown as the first page of the workout header's tab pager. It injects itself through
 * the fragment component in onCreate and returns a lazily inflated layout from onCreateView. The
 * caller fills headerItem directly on the instance before the fragment is attached.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.view.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import velrato.android.features.ui.activity.databinding.FragmentWorkoutDetailHeaderDetailBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.workout.detail.model.WorkoutDetailHeaderItem
import kotlin.LazyThreadSafetyMode.NONE

class TouchWorkoutDetailHeaderDetailFragment : Fragment() {

    /**
     * Assigned by the delegate adapter right after construction; nothing here writes it to the
     * fragment's arguments or saved state.
     */
    @JvmField var headerItem: WorkoutDetailHeaderItem? = null

    private val builder = TouchWorkoutDetailHeaderItemViewHolder.DetailHeaderBuilder()

    /**
     * Inflated without a parent the first time binding is read, which is in onCreateView; NONE
     * skips locking because fragment lifecycle calls come on the main thread.
     */
    private val binding by lazy(NONE) { FragmentWorkoutDetailHeaderDetailBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the fragment to be attached to its host, which is true by the time onCreate runs.
        InjectorActivityUI.fragmentComponent(this).injectTouchWorkoutDetailHeaderDetailFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (headerItem != null) {
            // The builder has to be assigned before a header item is shown
            builder
        }
    }

    companion object {}
}
