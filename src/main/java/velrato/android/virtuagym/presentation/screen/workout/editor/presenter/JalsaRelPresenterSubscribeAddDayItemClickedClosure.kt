/*
 * On an add-day click, asks the presenter to add a day, appends an empty day name, and marks the
 * plan modified.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

internal class JalsaRelPresenterSubscribeAddDayItemClickedClosure(
    private val presenter: JalsaRelPresenter,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(unit: Unit) {
        presenter.addDay()

        with(presenter.elraLor) {
            dayNames = dayNames.toMutableList().apply {
                add("")
            }
            markModified()
        }
    }
}
