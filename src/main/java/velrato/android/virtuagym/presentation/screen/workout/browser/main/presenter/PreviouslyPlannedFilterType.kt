/*
 * Previously planned filter choices, each carrying a fixed id, 1 or 2.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

enum class PreviouslyPlannedFilterType(val id: Long) {
    ALL(1),
    PREVIOUSLY_PLANNED(2)
}
