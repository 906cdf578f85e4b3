/*
 * Creator filter choices, each carrying a fixed numeric id, 1 or 2.
 */
package velrato.android.virtuagym.presentation.screen.workout.browser.main.presenter

enum class CreatorFilterType(val id: Long) {
    ALL(1),
    CREATED_BY_ME(2)
}
