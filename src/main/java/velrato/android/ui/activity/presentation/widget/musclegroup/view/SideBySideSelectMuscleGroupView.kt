/*
 * Side-by-side variant of the muscle-group view that shows the front and back highlights together
 * in a lazily inflated layout. It meets the presenter's view interface by forwarding each
 * highlight drawable to its own image view and by returning the stored click listener. Unlike the
 * rotating view, it has no side switching, so it keeps no front or back state.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.features.ui.activity.databinding.WidgetSelectSideBySideMusclegroupsBinding
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SideBySideSelectMuscleGroupView protected constructor() : LinearLayout(null),
    SelectMuscleGroupPresenter.MuscleGroupView {
    @Inject
    lateinit var presenter: SelectMuscleGroupPresenter
    /**
     * The layout is inflated unattached and then added with addView at the first access of
     * binding.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetSelectSideBySideMusclegroupsBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            false
        ).also { addView(it.root) }
    }

    lateinit var muscleClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener

    /**
     * Throws UninitializedPropertyAccessException when called before
     * setMuscleGroupClickedListener, since the field is lateinit.
     */
    override fun getMuscleGroupClickedListener(): SelectMuscleGroupPresenter.MuscleGroupClickedListener {
        return muscleClickedListener
    }

    fun setMuscleGroupClickedListener(muscleGroupClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener) {
        muscleClickedListener = muscleGroupClickedListener
    }

    override fun setFrontHighlightDrawable(drawable: Drawable?) {
        binding.highlightFront.setImageDrawable(drawable)
    }

    override fun setBackHighlightDrawable(drawable: Drawable?) {
        binding.highlightBack.setImageDrawable(drawable)
    }

}
