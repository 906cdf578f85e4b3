/*
 * Handles several presenter callbacks in one function object whose fixed type field picks the
 * branch. Type 0 starts a club event sync, types 1 and 2 pass a string to the view as a location
 * or an error, and any other value sends a join request for the given event id and returns its
 * stream.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.extensions.RxJavaExtensionsUtils
import velrato.android.virtuagym.domain.api.schedule.request.ScheduleEventJoinApiRequestPut
import velrato.android.virtuagym.domain.api.schedule.requestbody.ScheduleEventJoinRequestBody
import velrato.android.virtuagym.domain.sync.task.clubevent.ClubEventSyncTask

/**
 * Type is set only in the constructor, so an instance takes the same branch on every call; branch
 * 0 never reads p1.
 */
class ScheduleEventDetailCallback(val presenter: ScheduleEventDetailPresenter, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val presenter = presenter
        when (type) {
            0 -> {
                // The API response itself is not needed, only the follow-up sync
                val task: ClubEventSyncTask = presenter.clubEventSyncTask
                return task.syncClubEvents()
            }
            1 -> {
                // Branches 1, 2 and else cast p1 to String, so a non-String argument fails here
                // before the view is touched.
                val address: String = p1 as String
                presenter.view.setLocation(address)
                return Unit
            }
            2 -> {
                val error: String = p1 as String
                presenter.view.showError(error)
                return Unit
            }
            else -> {
                // Any type other than 0, 1 or 2 ends here: for example, p1 "42" builds a PUT for
                // event 42 in the view's current club.
                val scheduleEventId: String = p1 as String
                val interactor = presenter.scheduleEventRetrieveInteractor
                val clubId = presenter.view.clubId
                val body = ScheduleEventJoinRequestBody(null)
                val request = ScheduleEventJoinApiRequestPut(scheduleEventId, clubId, body)
                val reply = RxJavaExtensionsUtils.applySchedulers(interactor.scheduleRequester.executeApiRequest(request))
                return reply
            }
        }
    }
}
