package velrato.android.virtuagym.presentation.screen.workout.editor.model

import kotlin.comparisons.compareValues

/**
 * Sorts selected images before unselected ones. Inverting the flag puts true first because false
 * compares lower than true. The cast fails for anything other than JalsaRelImageItem.
 */
class JalsaRelWorkoutImagesInteractorGetWorkoutImagesInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(imageItem1: T, imageItem2: T): Int {
        return compareValues(
            !(imageItem1 as JalsaRelImageItem).isSelected,
            !(imageItem2 as JalsaRelImageItem).isSelected
        )
    }
}
