/*
 * Holds the muscle-group tables and the current selection for a body-map picker, and pushes
 * highlight drawables to its view. A host view first sets view, then fills the id lists, colour
 * maps, names and the two TypedArrays. Only after that may selectMuscleGroup run, because it
 * dereferences frontImages and backImages with !!. A selection is looked up in the front and back
 * id lists, and each list index doubles as an index into the matching TypedArray of highlight
 * images. frontVisible is state that the rotating view writes and this presenter reads to decide
 * whether to turn sides.
 */
package velrato.android.ui.activity.presentation.widget.musclegroup.presenter

import android.content.res.TypedArray
import android.graphics.drawable.Drawable

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.common.presentation.base.Presenter
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.ui.activity.presentation.widget.musclegroup.view.RotatingSelectMuscleGroupView

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SelectMuscleGroupPresenter @Inject constructor() : Presenter() {
    interface MuscleGroupView {
        fun setFrontHighlightDrawable(drawable: Drawable?)
        fun setBackHighlightDrawable(drawable: Drawable?)
        fun getMuscleGroupClickedListener(): MuscleGroupClickedListener?
    }

    interface MuscleGroupClickedListener {
        fun onMuscleGroupClicked(muscleGroupKey: String?, muscleGroupName: String?)
    }

    val muscleGroupNames: HashMap<String, String> = HashMap<String, String>()
    val frontColours: HashMap<String, String> = HashMap<String, String>()
    val frontMuscleGroupIds: ArrayList<String> = ArrayList<String>()
    val backColours: HashMap<String, String> = HashMap<String, String>()
    val backMuscleGroupIds: ArrayList<String> = ArrayList<String>()

     var frontImages: TypedArray? = null
     var backImages: TypedArray? = null

     var selectedMuscleGroup: String? = null
     lateinit var view: RotatingSelectMuscleGroupView
     var frontVisible: Boolean = true
     var pendingMuscleGroup: String? = null

    @Inject
     lateinit var resourceRetriever: ResourceRetriever

    /**
     * Each string is split on commas with trailing empty fields dropped. The second field is
     * appended to muscleGroupIds, which is skipped when the list is null, and the map gets first
     * field to second field. An entry without a comma has only one field, so split[1] throws
     * ArrayIndexOutOfBoundsException.
     */
    fun loadMuscleGroups(resourceId: Int, muscleGroupIds: ArrayList<String>?, muscleGroupColours: HashMap<String, String>) {
        for (s in resourceRetriever.getStringArray2(resourceId)) {
            val split = s.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            muscleGroupIds?.add(split[1])
            muscleGroupColours.put(split.get(0), split.get(1))
        }
    }

    fun selectMuscleGroup(muscleGroup: String?) {
        selectedMuscleGroup = muscleGroup
        if (muscleGroup == null) {
            view.setFrontHighlightDrawable(null)
            view.setBackHighlightDrawable(null)
        } else {
            // indexOf returns -1 when the group is absent, so a group can be found on one side, on
            // both sides or on neither.
            val frontIndex = frontMuscleGroupIds.indexOf(muscleGroup)
            val backIndex = backMuscleGroupIds.indexOf(muscleGroup)
            if (frontIndex >= 0) {
                // The position in the id list is used as the position in the TypedArray. A missing
                // resource yields the default -1, which is passed on to getDrawable2 unchanged.
                val frontId:kotlin.Int = frontImages!!.getResourceId(frontIndex, -1)
                view.setFrontHighlightDrawable(resourceRetriever.getDrawable2(frontId))
            } else {
                view.setFrontHighlightDrawable(null)
            }
            if (backIndex >= 0) {
                val backId:kotlin.Int = backImages!!.getResourceId(backIndex, -1)
                view.setBackHighlightDrawable(resourceRetriever.getDrawable2(backId))
            } else {
                view.setBackHighlightDrawable(null)
            }
            // rotate to the side on which the selected muscle group is shown
            val animTransition = (frontIndex < 0) && (backIndex >= 0)
            val flipTransition = (backIndex < 0) && (frontIndex >= 0)
            // Only a group found on exactly one side triggers a turn. For example, frontIndex -1
            // and backIndex 3 while the front is shown turns to the back. A group on both sides or
            // on neither leaves the displayed side as it is.
            if (animTransition && frontVisible) {
                view.disableFirstViewAnimation()
                view.showBackView()
            } else if (flipTransition && !frontVisible) {
                view.disableFirstViewAnimation()
                view.showFrontView()
            }
        }
    }
}
