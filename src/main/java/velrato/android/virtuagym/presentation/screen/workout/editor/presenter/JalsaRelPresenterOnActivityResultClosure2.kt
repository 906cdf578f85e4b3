/*
 * Applies an activity browser result in a coroutine, either adding one activity through the
 * presenter or saving a multi-selection as new activities for the plan's local id and selected
 * day, then reloading the workout.
 */
package velrato.android.virtuagym.presentation.screen.workout.editor.presenter

import velrato.android.ui.activity.presentation.screen.activity.browser.view.ActivityBrowserResult

import kotlinx.coroutines.CoroutineScope

internal class JalsaRelPresenterOnActivityResultClosure2(
    private val result: ActivityBrowserResult,
    private val presenter: JalsaRelPresenter,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A single result with null editableData, or a multi-select with a null selection, throws
        // at the !! assertion; any other result type does nothing and skips the reload.
        when (result.resolveType()) {
            ActivityBrowserResult.Type.SINGLE_ACTIVITY -> {
                presenter.onAddActivity(result.editableData!!)
                presenter.loadWorkout()
            }
            ActivityBrowserResult.Type.MULTI_SELECT -> {
                presenter.activityMultipleSaveInteractor.saveAsNewActivitiesForWorkout(result.selection!!.activityIds, presenter.constructionParameters.elraLorLocalId, presenter.daysInteractor.selectedDayId)
                presenter.loadWorkout()
            }
            else -> {}
        }
    }
}
