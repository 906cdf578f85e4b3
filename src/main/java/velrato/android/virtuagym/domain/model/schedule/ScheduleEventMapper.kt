/*
 * Converts schedule event JSON models from two server formats, the classic schedule list and the
 * flexible schedule, into ScheduleEvent domain objects, and converts flexible join records into
 * ScheduleEventJoin. Both list methods first load the ActivityDefinitions for all referenced
 * activity ids from the local repository in one suspending call. They then pair each event with
 * its definition and build the domain object. The injected repository and resource retriever must
 * be set before either list method runs, while the companion converter uses neither.
 */
package velrato.android.virtuagym.domain.model.schedule

import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionRepository
import velrato.android.activity_core.domain.model.activitydefinition.ActivityDefinition
import velrato.android.common.data.Mapper
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJoinEventJsonModel
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.common.extensions.await
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent.Cost
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent.ExternalLink
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent.Instructor
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent.WaitingListMember
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

class ScheduleEventMapper @Inject constructor() : Mapper() {

    /**
     * Field-injected, so calling a mapping method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var activityDefinitionRepository: ActivityDefinitionRepository

    /**
     * Used only by the flexible path to give meeting links a localized title.
     */
    @Inject
    lateinit var resourceRetriever: ResourceRetriever

    /**
     * Wraps the single model in a list so single and batch conversion share one repository lookup
     * and mapping path.
     */
    suspend fun fromEventListJsonModel(scheduleEventJsonModelRetroFit: ScheduleEventJsonModelRetroFit): ScheduleEvent? {
        return fromEventListJsonModels(listOf(scheduleEventJsonModelRetroFit)).firstOrNull()
    }

    suspend fun fromEventListJsonModels(scheduleEventsJson: List<ScheduleEventJsonModelRetroFit>): List<ScheduleEvent> {
        // Returns before touching the repository, so an empty input costs no database call.
        if(scheduleEventsJson.isEmpty()) return emptyList()

        // We first have to communicate with the local database in order to retrieve the corresponding activity
        // definitions since they are referenced by the retrieved event objects
        val activityDefinitions = activityDefinitionRepository.findAllByRemoteIds(scheduleEventsJson.map { it.activity_id.toLong() } as ArrayList<Long>)
            .await<List<ActivityDefinition>>()

        // Each event searches the loaded definitions linearly and pairs with the first one whose
        // remote id equals its activity_id as a Long.
        return scheduleEventsJson.mapNotNull { scheduleEventJson ->
            val mActivityDefinition = activityDefinitions.find { activityDefinition ->
                activityDefinition.remoteId.toInt().toLong() == scheduleEventJson.activity_id.toLong()
            }

            // A missing definition is only logged, and the event is still built with a null
            // activityDefinition.
            if (mActivityDefinition == null) {
                Logger.log("Activity definition not found for eventId: ${scheduleEventJson.event_id}")
            }

            val instructors = scheduleEventJson.instructors.map {
                Instructor(
                    remoteId = it.member_id,
                    name = it.name,
                    photoServerId = it.picture
                )
            }

            // This format carries a single service price, so costs is always a one-element list,
            // and a null service_name becomes an empty name.
            val serviceCosts = listOf(Cost(scheduleEventJson.service_name ?: "", scheduleEventJson.service_cost))

            // Times in this format are epoch seconds (fromSeconds), and integer flags such as
            // joined, joinable and deleted count as true only when they equal exactly 1.
            ScheduleEvent(
                activityDefinition = mActivityDefinition,
                eventId = scheduleEventJson.event_id,
                participantsAmount = scheduleEventJson.attendees,
                bookingOpensTimestamp = Timestamp.Factory.fromSeconds(scheduleEventJson.bookable_from_timestamp.toLong()),
                externalLink = scheduleEventJson.external_link?.let {
                        ExternalLink(
                            title = it.title,
                            url = it.url,
                            isVisibleBeforeBooking = it.is_visible_before_booking
                        )
                },
                meetingLocationDetails = scheduleEventJson.class_location,
                location = scheduleEventJson.location,
                instructionsOrAdditionalInformation = scheduleEventJson.description,
                isEnoughCredits = scheduleEventJson.enough_credits,
                startTimestamp = Timestamp.Factory.fromSeconds(scheduleEventJson.event_start.toLong()),
                endTimestamp = Timestamp.Factory.fromSeconds(scheduleEventJson.event_end.toLong()),
                shouldHideParticipantsAmount = scheduleEventJson.hide_participants_amount == 1,
                isFull = scheduleEventJson.is_full,
                isInstructorMain = scheduleEventJson.is_instructor_pic,
                maxParticipants = scheduleEventJson.max_attendees,
                isTooEarly = scheduleEventJson.is_too_late,
                isBooked = scheduleEventJson.joined == 1,
                isMemberOnWaitingList = scheduleEventJson.can_join_waiting_list,
                isEventJoinable = scheduleEventJson.joinable == 1,
                isDeleted = scheduleEventJson.deleted == 1,
                isHiddenFromClientView = scheduleEventJson.hide_from_client_view,
                minutesAfterEventStartUntilCheckinClosed = scheduleEventJson.bookable_before_duration,
                minMinutesToCancel = scheduleEventJson.cancel_before_duration,
                instructors = instructors,
                isRefundable = scheduleEventJson.is_refundable,
                activityCategoryRemoteId = scheduleEventJson.schedule_id.toString(),
                costs = serviceCosts
            )
        }
    }

    /**
     * The flexible format gives times in epoch milliseconds and sends several values only as
     * ranges, so this method derives them against datetime_start or the device clock. Fields this
     * format lacks get fixed defaults.
     */
    suspend fun fromFlexibleEventListJsonModels(scheduleEventsJson: List<FlexibleScheduleEventJsonModel>): List<ScheduleEvent> {
        if(scheduleEventsJson.isEmpty()) return emptyList()

        // We first have to communicate with the local database in order to retrieve the corresponding activity
        // definitions since they are referenced by the retrieved event objects
        val activityDefinitions = activityDefinitionRepository.findAllByRemoteIds(scheduleEventsJson.map { it.activity.activity_id } as ArrayList<Long>)
            .await<List<ActivityDefinition>>()

        // Unlike the classic path, the remote ids are compared directly as Longs with no
        // conversion.
        return scheduleEventsJson.mapNotNull { flexibleScheduleEvent ->
            val mActivityDefinition = activityDefinitions.find { activityDefinition ->
                activityDefinition.remoteId == flexibleScheduleEvent.activity.activity_id
            }

            // As in the classic path, the event is kept with a null definition.
            if (mActivityDefinition == null) {
                Logger.log("Activity definition not found for eventId: ${flexibleScheduleEvent.event_id}")
            }

            // An empty or blank meeting_link yields no link. Otherwise the link gets the localized
            // "website" title and stays hidden before booking.
            val externalLink = flexibleScheduleEvent.meeting_link.takeIf { it.isNotBlank() }?.let {
                ExternalLink(
                    title = resourceRetriever.getString(R.string.website),
                    url = it,
                    isVisibleBeforeBooking = false
                )
            }

            // Staff without a positive member id is not shown as instructor
            val instructors = flexibleScheduleEvent.staff?.takeIf { (it.member_id ?: 0L) > 0L }?.let { staff ->
                listOf(
                    Instructor(
                        remoteId = staff.member_id!!,
                        name = staff.name ?: "",
                        photoServerId = staff.photo_id
                    )
                )
            } ?: emptyList()

            // The booking window opens bookable_till_range millis before the start, so a start of
            // 10_000_000 with a range of 3_600_000 opens at 6_400_000. A range of zero or less
            // means no opening time.
            val bookingOpensTimestamp = if (flexibleScheduleEvent.activity.settings.bookable_till_range > 0) {
                Timestamp.Factory.fromMillis(flexibleScheduleEvent.datetime_start - flexibleScheduleEvent.activity.settings.bookable_till_range)
            } else {
                null
            }

            // isTooEarly is true once the current time passes start minus booking_closes_range, so
            // with a start of 10_000_000 and a range of 600_000 it turns true after 9_400_000.
            // Millisecond ranges become whole minutes with the fraction dropped: 5_400_000 gives
            // 90, and 90_000 gives 1. isFull holds whenever total_participants is at least
            // capacity. The description prefers a non-blank translated text, then the activity
            // description, then an empty string. Null costs give an empty list. The waiting list
            // keeps only its length, as one empty WaitingListMember per entry.
            ScheduleEvent(
                activityDefinition = mActivityDefinition,
                eventId = flexibleScheduleEvent.event_id,
                participantsAmount = flexibleScheduleEvent.total_participants,
                bookingOpensTimestamp = bookingOpensTimestamp,
                externalLink = externalLink,
                meetingLocationDetails = null,
                location = null,
                instructionsOrAdditionalInformation = flexibleScheduleEvent.activity.trans?.description.takeUnless { it.isNullOrBlank() } ?: flexibleScheduleEvent.activity.description ?: "",
                isEnoughCredits = true,
                startTimestamp = Timestamp.Factory.fromMillis(flexibleScheduleEvent.datetime_start),
                endTimestamp = Timestamp.Factory.fromMillis(flexibleScheduleEvent.datetime_end),
                shouldHideParticipantsAmount = false,
                isFull = flexibleScheduleEvent.total_participants >= flexibleScheduleEvent.activity.capacity,
                isInstructorMain = false,
                maxParticipants = flexibleScheduleEvent.activity.capacity,
                costs = flexibleScheduleEvent.activity.costs?.map { cost ->
                    Cost(cost!!.attributes!!.credit_name, cost.attributes!!.amount)
                } ?: emptyList(),
                isTooEarly = System.currentTimeMillis() > (flexibleScheduleEvent.datetime_start - flexibleScheduleEvent.activity.settings.booking_closes_range),
                isBooked = flexibleScheduleEvent.member_is_booked,
                isMemberOnWaitingList = flexibleScheduleEvent.member_is_on_waiting_list,
                isEventJoinable = flexibleScheduleEvent.activity.visibility == 0,
                isDeleted = false,
                isHiddenFromClientView = false,
                minutesAfterEventStartUntilCheckinClosed = null,
                minMinutesToCancel = (flexibleScheduleEvent.activity.settings.free_cancellation_range/60000).toInt(),
                minimumMinutesUntilRebook = (flexibleScheduleEvent.activity.settings.min_time_between_bookings_range/60000).toInt(),
                isRefundable = true,
                activityCategoryRemoteId = flexibleScheduleEvent.activity.category.category_guid,
                instructors = instructors,
                canUseApiCall = !flexibleScheduleEvent.event_is_within_minimum_time_between_bookings,
                maxPositionOnWaitingList = flexibleScheduleEvent.activity.waiting_list_capacity,
                waitingList = flexibleScheduleEvent.waiting_list.map { WaitingListMember() },
            )
        }
    }

    /**
     * Has no need for injected fields, so callers can convert join records without an instance.
     */
    companion object {
        fun toScheduleEventJoins(jsonModels: List<FlexibleScheduleEventJoinEventJsonModel>): ArrayList<ScheduleEventJoin> {
            // Pre-sized to the input count, so the result matches the input size and order one to
            // one.
            val joins = ArrayList<ScheduleEventJoin>(jsonModels.size)
            jsonModels.forEach {
                val join = ScheduleEventJoin()
                join.booked = it.booked
                join.day = it.day
                join.reason = it.reason
                join.staffGuid = it.staff_guid
                join.endTimestamp = it.time_end
                join.startTimestamp = it.time_start
                joins.add(join)
            }
            return joins
        }
    }
}
