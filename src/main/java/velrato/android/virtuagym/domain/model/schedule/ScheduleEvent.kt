/*
 * Holds one schedule event as serializable values, with small serializable nested types for
 * instructors, costs, an external link and waiting list entries. It works out the member's booking
 * state on demand. getBookingState reads the clock on each call, so the same object can move from
 * bookable to in progress to completed without any field changing.
 */
package velrato.android.virtuagym.domain.model.schedule

import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.unit.Timestamp
import java.io.Serializable

/**
 * One event of a club's schedule, as ScheduleEventMapper builds it from the classic and the
 * flexible schedule API. The booking flags change when the member books or cancels.
 */
class ScheduleEvent(
    val activityDefinition: ActivityDefinition?,
    val eventId: String,
    var participantsAmount: Int,
    val bookingOpensTimestamp: Timestamp?,
    val externalLink: ExternalLink?,
    val meetingLocationDetails: String?,
    val location: String?,
    val instructionsOrAdditionalInformation: String?,
    val isEnoughCredits: Boolean,
    val startTimestamp: Timestamp,
    val endTimestamp: Timestamp,
    val shouldHideParticipantsAmount: Boolean,
    val isFull: Boolean,
    val isInstructorMain: Boolean,
    val maxParticipants: Int,
    val isTooEarly: Boolean,
    var isBooked: Boolean,
    val isMemberOnWaitingList: Boolean,
    var isEventJoinable: Boolean,
    val isDeleted: Boolean,
    val isHiddenFromClientView: Boolean,
    val minutesAfterEventStartUntilCheckinClosed: Int?,
    val minMinutesToCancel: Int,
    val instructors: List<Instructor>,
    val isRefundable: Boolean,
    val activityCategoryRemoteId: String,
    val costs: List<Cost>,
    val minimumMinutesUntilRebook: Int = 0,
    val canUseApiCall: Boolean = true,
    val maxPositionOnWaitingList: Int = 0,
    val waitingList: List<WaitingListMember> = emptyList(),
) : Serializable {

    class Instructor(val remoteId: Long, val name: String, val photoServerId: String?) : Serializable

    class Cost(val name: String, val amount: Int) : Serializable

    class ExternalLink(val title: String, val url: String, val isVisibleBeforeBooking: Boolean) : Serializable

    /**
     * Has no fields; getBookingState only counts these entries.
     */
    class WaitingListMember : Serializable

    /**
     * The state of the event for the member: what is done is checked first (over, running,
     * booked, waiting), then why it can't be booked, else it is bookable.
     */
    fun getBookingState(hasCoachingFeatures: Boolean, hasWaitingList: Boolean): ScheduleEventState {
        // All times are compared in whole seconds.
        val now = Timestamp.Factory.now().toSeconds()
        return when {
            // The <= makes an event that ends in this very second completed: end 1000 and now 1000
            // give COMPLETED.
            endTimestamp.toSeconds() <= now -> ScheduleEventState.COMPLETED
            // Reached only when the end is still ahead, so this means start <= now < end.
            startTimestamp.toSeconds() <= now -> ScheduleEventState.IN_PROGRESS
            // Any positive minMinutesToCancel, such as 30, gives BOOKED_LIMITED_CANCEL_TIME; 0
            // gives BOOKED.
            isBooked -> if (minMinutesToCancel > 0) ScheduleEventState.BOOKED_LIMITED_CANCEL_TIME else ScheduleEventState.BOOKED
            // Without hasWaitingList, a member on the waiting list falls through to the checks
            // below.
            isMemberOnWaitingList && hasWaitingList -> when {
                !isEnoughCredits -> ScheduleEventState.ON_WAITING_LIST_NOT_ENOUGH_CREDITS
                isFull -> ScheduleEventState.ON_WAITING_LIST_FULL
                else -> ScheduleEventState.ON_WAITING_LIST_BOOKABLE
            }
            // Outranks every later reason, including timing, credits and fullness.
            hasCoachingFeatures || !isEventJoinable -> ScheduleEventState.NOT_BOOKABLE
            // A null opening time skips this check.
            bookingOpensTimestamp != null && bookingOpensTimestamp.toSeconds() > now -> ScheduleEventState.TOO_EARLY_TO_BOOK
            isTooEarly -> ScheduleEventState.TOO_LATE_TO_BOOK
            !canUseApiCall -> ScheduleEventState.NOT_BOOKABLE_IN_TIME_FRAME
            isFull -> when {
                !hasWaitingList -> ScheduleEventState.FULL_NO_WAITING_LIST
                // With maxPositionOnWaitingList 5, five entries give WAITING_LIST_FULL and four
                // give FULL. A value of 0 never falls in 1..size, so it always leaves FULL.
                maxPositionOnWaitingList in 1..waitingList.size -> ScheduleEventState.WAITING_LIST_FULL
                else -> ScheduleEventState.FULL
            }
            // Credits are checked only for events that are not full.
            !isEnoughCredits -> ScheduleEventState.NOT_ENOUGH_CREDITS
            else -> ScheduleEventState.BOOKABLE
        }
    }
}
