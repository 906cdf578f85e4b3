/*
 * Custom layout that shows front and back body images in an animator, lets the user switch sides,
 * and feeds the shared presenter its data. Construction injects the presenter, wires the touch and
 * rotate-button listeners, and links the presenter back to this view. It then loads the
 * muscle-group tables only while the presenter's image arrays are still null, so an already filled
 * presenter is not loaded again. The presenter later calls the highlight setters and the show
 * methods. showFrontView and showBackView keep presenter.frontVisible in step with the displayed
 * child and swap the touch image.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.compose.runtime.internal.StabilityInferred

import clicklisteners.ClickHandler
import velrato.android.features.ui.activity.databinding.WidgetSelectMusclegroupsBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.widget.musclegroup.presenter.SelectMuscleGroupPresenter
import velrato.android.virtuagym.pro.huxsport.R
import touch.ViewTouchListener

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class RotatingSelectMuscleGroupView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs), SelectMuscleGroupPresenter.MuscleGroupView {
    @Inject
    lateinit var presenter: SelectMuscleGroupPresenter

    /**
     * Child index of the back image inside the animator, paired with FRONT_CHILD_INDEX, which is
     * 0.
     */
    val BACK_CHILD_INDEX = 1

    /**
     * The root is inflated unattached and then added once through addView. Because the binding is
     * lazy, this first runs at the first binding access in init.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        val root = LayoutInflater.from(context).inflate(R.layout.widget_select_musclegroups, this, false)
        addView(root)
        WidgetSelectMusclegroupsBinding.bind(root)
    }

    lateinit var muscleClickedListener: SelectMuscleGroupPresenter.MuscleGroupClickedListener

    init {
        // Must run before presenter is read below, because presenter is lateinit and unset until
        // injection.
        InjectorActivityUI.viewComponent(this).injectRotatingSelectMuscleGroupView(this)

        // set listeners
        binding.touch.setOnTouchListener(ViewTouchListener(this, 0))
        binding.buttonRotate.setOnClickListener(ClickHandler(this, 3))

        val presenter = presenter
        presenter.view = this
        // The guard checks only the image arrays, which are assigned last, so the tables load
        // whenever a previous load has not reached its end.
        if (presenter.frontImages == null || presenter.backImages == null) {
            presenter.loadMuscleGroups(R.array.musclegroup_colours_front, presenter.frontMuscleGroupIds, presenter.frontColours)
            presenter.loadMuscleGroups(R.array.musclegroup_colours_back, presenter.backMuscleGroupIds, presenter.backColours)

            val keys = presenter.resourceRetriever.getStringArray2(R.array.musclegroup_keys)
            val values = presenter.resourceRetriever.getStringArray2(R.array.musclegroup_names)
            // Keys and names are paired by index, so a length mismatch aborts construction with an
            // exception.
            if (keys.size != values.size) {
                throw IllegalArgumentException("Arrays must be same size (keys: " + keys.size + ", values:" + values.size + ")")
            }
            for (i in keys.indices) {
                val key = keys[i]
                val value = values[i]
                presenter.muscleGroupNames.put(key, value)
            }
            presenter.frontImages = presenter.resourceRetriever.getTypedArray(R.array.musclegroup_images_front)
            presenter.backImages = presenter.resourceRetriever.getTypedArray(R.array.musclegroups_images_back)
        }

    }

    /**
     * Throws UninitializedPropertyAccessException if no listener has been set yet, since the field
     * is lateinit.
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

    /**
     * Tells the animator not to animate its current child when it is first displayed.
     */
    fun disableFirstViewAnimation() {
        binding.animator.setAnimateFirstView(false)
    }

    fun showBackView() {
        // frontVisible is set before the switch, so the presenter's next selectMuscleGroup sees
        // the side now shown.
        presenter.frontVisible = false
        binding.animator.setDisplayedChild(BACK_CHILD_INDEX)
        binding.touch.setImageResource(R.drawable.man_back_touch)
    }

    fun showFrontView() {
        presenter.frontVisible = true
        binding.animator.setDisplayedChild(FRONT_CHILD_INDEX)
        binding.touch.setImageResource(R.drawable.man_front_touch)
    }

    companion object {
        const val FRONT_CHILD_INDEX = 0
    }
}
