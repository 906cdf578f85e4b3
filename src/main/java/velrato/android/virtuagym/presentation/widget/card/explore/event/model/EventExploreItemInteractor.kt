/*
 * Builds the list of upcoming events for an explore card. It reads either flexible or regular
 * schedule events, depending on the club features. Events come from a per-club string set cached
 * in the app prefs, unless a refresh is forced or nothing is cached; otherwise they come from the
 * retrieve interactor, and a successful fetch refills the cache. getEvents keeps only events with
 * a non-deleted activity definition, orders them by start time and keeps one event per activity.
 * It then moves the activity of the user's latest joined club event to the front and trims the
 * list to the requested size.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.schedule.jsonmodel.ScheduleEventJsonModelRetroFit
import velrato.android.common.domain.api.scheduleflexible.jsonmodel.FlexibleScheduleEventJsonModel
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.virtuagym.domain.db.clubevent.ClubEventTable
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventMapper
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.ScheduleRetrieveInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject
import kotlin.math.min

@StabilityInferred(parameters = 0)
class EventExploreItemInteractor
/**
 * The constructor takes nothing, so the four lateinit fields below must be injected before any
 * method is called, or the first access throws.
 */
@Inject constructor() {

    @Inject
    lateinit var retrieveInteractor: ScheduleRetrieveInteractor

    @Inject
    lateinit var eventMapper: ScheduleEventMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    // Example: A (activity 5, 9:00), B (activity 7, 10:00) and C (activity 5, 11:00) sort to A, B,
    // C, and distinctBy keeps A and B because the earliest event per activity wins. If the latest
    // joined activity is 7, B moves to the front, and a maxAmount of 1 then yields only B.
    suspend fun getEvents(maxAmount: Int?, forceRefresh: Boolean): List<ScheduleEvent> = withContext(Dispatchers.IO) {
        val events: MutableList<ScheduleEvent> = when {
            clubFeatures.isFlexibleSchedule() -> getUpcomingFlexibleScheduleEvents(forceRefresh)
            else -> getUpcomingScheduleEvents(forceRefresh)
        }
            .asSequence()
            .filter { it.activityDefinition != null && !it.activityDefinition!!.deleted }
            .sortedBy { it.startTimestamp.timeInMillis }
            .distinctBy { it.activityDefinition!!.remoteId }
            .toMutableList()

        // The activity of the most recently joined club event is shown first
        findMostRecentJoinedClubEvent()?.let { mostRecentClubEventActivityDefinitionId ->
            val index = events.indexOfFirst { it.activityDefinition!!.remoteId == mostRecentClubEventActivityDefinitionId }
            // An index of 0 is already first, and -1 means the activity is not among the events,
            // so the list is left as it is in both cases.
            if (index > 0) {
                events.add(0, events.removeAt(index))
            }
        }

        // A null maxAmount returns the whole filtered list.
        maxAmount?.let { max ->
            return@withContext events.take(min(events.size, max))
        } ?: return@withContext events
    }

    // Queries the current user's club events in the current club and returns the activity
    // definition id of the one with the latest start, or null if there are none.
    suspend fun findMostRecentJoinedClubEvent(): Long? {
        var mostRecentClubEvent: Long? = null
        val query = SqlQueryBuilder()
            .select(ClubEventTable.activityDefinitionId)
            .from(ClubEventTable.tableName)
            .where(ClubEventTable.userId).equalTo(userDetails.effectiveUserId)
            .and(ClubEventTable.clubId).equalTo(userDetails.clubId)
            .orderBy("${ClubEventTable.start} DESC")
            .limit(1)
            .build()

        val cursor = SelectDatabaseOperation(query).executeSuspend()
        if (cursor.moveToFirst()) {
            mostRecentClubEvent = CursorHelper.getLong(cursor, ClubEventTable.activityDefinitionId)
        }

        cursor.close()

        return mostRecentClubEvent
    }

    // The key includes both the schedule mode and the club id, so changing either never reads
    // events cached for the other.
    private fun getEventsCacheKey(): String = if (clubFeatures.isFlexibleSchedule()) {
        "explore_flexible_schedule_events_json.${userDetails.clubId}"
    } else {
        "explore_schedule_events_json.${userDetails.clubId}"
    }

    private suspend fun getUpcomingScheduleEvents(forceRefresh: Boolean): List<ScheduleEvent> {
        val prefs = VelratoAppBase.getPrefs()

        // Any stored set counts as cached, even an empty one. Strings that fail to parse are
        // dropped by mapNotNull. Because a set keeps no order, getEvents re-sorts the result.
        if (!forceRefresh && prefs.contains(getEventsCacheKey())) {
            val jsonAdapter: JsonAdapter<ScheduleEventJsonModelRetroFit> =
                Moshi.Builder().build().adapter(ScheduleEventJsonModelRetroFit::class.java)
            val eventsJsonModels = prefs.getStringSet(getEventsCacheKey(), setOf())
                .mapNotNull {
                    jsonAdapter.fromJson(it)
                }

            return eventMapper.fromEventListJsonModels(eventsJsonModels)
        } else {
            val scheduleWindowStart = Timestamp.factory.now()
            // The window runs from now to the timestamp returned by startOfDayOffset(7); when day
            // view is enabled, start and end are the same instant.
            val scheduleWindowEnd = if (!clubFeatures.isScheduleDayViewEnabled()) {
                Timestamp.factory.startOfDayOffset(7)
            } else {
                scheduleWindowStart
            }

            val getEventsResult = retrieveInteractor.getEventJsonModels(userDetails.clubId, scheduleWindowStart, scheduleWindowEnd)
            // A failed call leaves the previous cache untouched and falls through to the empty
            // list below.
            if (getEventsResult is ApiResult.Success) {
                val jsonAdapter: JsonAdapter<ScheduleEventJsonModelRetroFit> =
                    Moshi.Builder().build().adapter(ScheduleEventJsonModelRetroFit::class.java)
                // Storing the JSON as a set collapses events that serialize identically.
                prefs.putStringSet(getEventsCacheKey(), getEventsResult.data.map { jsonAdapter.toJson(it) }.toSet())

                return eventMapper.fromEventListJsonModels(getEventsResult.data)
            }
        }

        // Reached only when the fetch did not succeed.
        return listOf()
    }

    // Follows the same cache-or-fetch path as getUpcomingScheduleEvents, but with flexible
    // schedule models, the flexible mapper and false as the fourth argument of the fetch.
    private suspend fun getUpcomingFlexibleScheduleEvents(forceRefresh: Boolean): List<ScheduleEvent> {
        val prefs = VelratoAppBase.getPrefs()

        if (!forceRefresh && prefs.contains(getEventsCacheKey())) {
            val jsonAdapter: JsonAdapter<FlexibleScheduleEventJsonModel> =
                Moshi.Builder().build().adapter(FlexibleScheduleEventJsonModel::class.java)
            val eventsJsonModels = prefs.getStringSet(getEventsCacheKey(), setOf())
                .mapNotNull {
                    jsonAdapter.fromJson(it)
                }

            return eventMapper.fromFlexibleEventListJsonModels(eventsJsonModels)
        } else {
            val scheduleWindowStart = Timestamp.factory.now()
            val scheduleWindowEnd = if (!clubFeatures.isScheduleDayViewEnabled()) {
                Timestamp.factory.startOfDayOffset(7)
            } else {
                scheduleWindowStart
            }

            val result = retrieveInteractor.getFlexibleEventJsonModels(
                userDetails.clubId,
                scheduleWindowStart,
                scheduleWindowEnd,
                false
            )
            if (result is ApiResult.Success) {
                val jsonAdapter: JsonAdapter<FlexibleScheduleEventJsonModel> =
                    Moshi.Builder().build().adapter(FlexibleScheduleEventJsonModel::class.java)
                prefs.putStringSet(getEventsCacheKey(), result.data.map { jsonAdapter.toJson(it) }.toSet())

                return eventMapper.fromFlexibleEventListJsonModels(result.data)
            }
        }

        return listOf()
    }
}
