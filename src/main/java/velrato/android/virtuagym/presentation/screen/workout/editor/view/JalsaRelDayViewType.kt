/*
 * Declares an empty singleton object with no members or behaviour.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.view

object JalsaRelDayViewType
