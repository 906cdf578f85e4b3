/*
 * Defines two day-menu actions, each tied to the string resource holding its label.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

import velrato.android.virtuagym.pro.huxsport.R

enum class JalsaRelDayMenuOption(val nameResId: Int) {
    DUPLICATE_DAY(R.string.workout_editor_duplicate_day),
    DELETE_DAY(R.string.workout_editor_delete_day),
}
