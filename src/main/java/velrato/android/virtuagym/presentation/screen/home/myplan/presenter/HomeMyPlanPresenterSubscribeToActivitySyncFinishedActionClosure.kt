/*
 * Sync-finished action that refreshes the calendar and the habits overview, but only while the
 * view reports habits as visible; when they are hidden, a finished sync changes nothing here.
 */
package velrato.android.virtuagym.presentation.screen.home.myplan.presenter

import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncFinishedAction

class HomeMyPlanPresenterSubscribeToActivitySyncFinishedActionClosure(private val presenter: HomeMyPlanPresenter, options: CommonSyncTimestampTracker.Options) :
    OnSyncFinishedAction(options) {

    override fun onSyncFinished() {
        with(presenter.view) {
            if (habitsVisible) {
                refreshCalendar()
                refreshHabitsOverview()
            }
        }
    }
}
