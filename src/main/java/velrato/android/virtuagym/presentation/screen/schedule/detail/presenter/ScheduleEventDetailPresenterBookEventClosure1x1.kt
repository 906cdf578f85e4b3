/*
 * Books the presenter's schedule event as a suspend block run in a coroutine scope. Without
 * booking enabled or a club member id, it syncs participation through a request built by a
 * callback. Otherwise it joins the flexible event, then either syncs participation or shows a
 * message for the first refusal reason.
 */
package velrato.android.virtuagym.presentation.screen.schedule.detail.presenter

import velrato.android.common.data.activity.Flow
import velrato.android.common.data.api.response.ApiResponse
import rx.Single
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

internal class ScheduleEventDetailPresenterBookEventClosure1x1(
    private val presenter: ScheduleEventDetailPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val clubMemberId = presenter.getClubMemberId()

        // Either condition sends control to the older path, because the flexible join needs the
        // member id as an Int.
        if (!presenter.bookingEnabled.value || clubMemberId == null) {
            // The older schedule API joins through the request that callback type 3 builds.
            presenter.syncEventParticipation(Flow.EVENT_BOOKED) { eventId ->
                @Suppress("UNCHECKED_CAST")
                ScheduleEventDetailCallback(presenter, 3).invoke(eventId) as Single<ApiResponse>
            }
        } else {
            // Errors from the join go to callback type 2, while the returned list holds the
            // refusal reasons checked below.
            val bookingRefusalReasons = presenter.scheduleEventRetrieveInteractor.joinFlexibleEvent(
                clubMemberId.toInt(),
                presenter.view.clubId,
                { error -> ScheduleEventDetailCallback(presenter, 2).invoke(error) },
                presenter.view.eventId
            )
            // Reasons above 100 are refusals returned by the API
            if (bookingRefusalReasons.isEmpty() || bookingRefusalReasons.none { it.reason > 100 }) {
                presenter.syncEventParticipation(Flow.EVENT_BOOKED, null)
            } else {
                // Only the first reason is mapped. With reasons [5, 103] this branch is taken, but
                // 5 matches no case, so an empty message is shown; unlisted codes such as 104 or
                // 106 also give an empty message.
                val error = when (bookingRefusalReasons.first().reason) {
                    101, 107 -> presenter.context.getString(R.string.schedule_event_not_available)
                    102 -> presenter.context.getString(R.string.schedule_event_already_joined)
                    103 -> presenter.context.getString(R.string.schedule_flexible_event_fully_booked)
                    105 -> presenter.context.getString(R.string.schedule_event_insufficient_credits)
                    108 -> presenter.context.getString(R.string.schedule_too_soon_after_existing_booking_api_error)
                    else -> ""
                }
                presenter.view.showError(error)
            }
        }
    }
}
