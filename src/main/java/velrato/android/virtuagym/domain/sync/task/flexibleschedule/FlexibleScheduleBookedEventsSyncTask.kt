/*
 * Downloads booked group-class events page by page from the flexible-schedule API and replaces the
 * matching events in the local club-event store. Calling loadPage(1) resolves the ids and the last
 * sync time into fields, and later pages reuse those fields. When a page comes back full, loadPage
 * recurses into the next page and returns. After the last page it cancels booked-event reminders
 * and saves the current time as the new sync time. Coaching users save to the per-member tracker,
 * and others save to the common tracker.
 */
package velrato.android.virtuagym.domain.sync.task.flexibleschedule

import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.timestamptracker.CoachClientSyncTimestampTracker
import velrato.android.logging.Logger
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.FitnessApiClient
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper

import javax.inject.Inject

class FlexibleScheduleBookedEventsSyncTask @Inject constructor() : SyncTask<ClubEvent>() {
    @Inject
    lateinit var syncInteractor: FlexibleScheduleBookedEventsSyncInteractor

    @Inject
    lateinit var apiClient: FitnessApiClient

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubEventMapper: ClubEventMapper

    @Inject
    lateinit var clubEventDataMapper: ClubEventDataMapper

    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor

    @Inject
    lateinit var reminderNotificationController: ReminderNotificationController

    /**
     * These ids are only set when page is 1. A call with page above 1 relies on an earlier page-1
     * call on the same instance.
     */
    var userId: Long = 0
    var clubId: Long = 0
    var memberId: Long = 0
    /**
     * This time is read on page 1 and sent unchanged with every page request.
     */
    var lastSyncTimestamp: Long = 0

    override suspend fun loadPage(page: Int) {
        // Don't sync if the club doesn't have flexible schedule feature enabled.
        if (!syncPermissionInteractor.clubFeatures.isFlexibleSchedule() || !ActivitySyncCallbacks.getPreferenceBoolean(VelratoAppBase.Companion, "feature.enable_flexible_schedule_on_fitness_app", false)) {
            return
        }

        if (page == 1) {
            userId = userDetails.getClubId()
            clubId = userDetails.effectiveUserId.toLong()
            // Coaching users sync the selected client's member id. Other users read the stored
            // member preference, which defaults to 0.
            memberId = if (userDetails.hasCoachingFeatures()) userDetails.getSelectedCoachClientMemberId() else VelratoAppBase.prefs.sharedPreferences.getLong("member.member_id", 0L)

            // Any id of zero or below ends the sync before a request is made. Pages above 1 skip
            // this check.
            if (userId <= 0 || clubId <= 0 || memberId <= 0) {
                return
            }

            // load last sync timestamp.
            if (userDetails.hasCoachingFeatures()) {
                lastSyncTimestamp = CoachClientSyncTimestampTracker.getMemberTimestamp(CoachClientSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT, memberId).timeInMillis
            } else {
                lastSyncTimestamp = CommonSyncTimestampTracker.getTimestamp(CommonSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT, userId).timeInMillis
            }
        }

        try {
            // get booked events from api.
            val response = apiClient.flexibleScheduleApiClient.getBookedEvents(userId, memberId, BATCH_SYNC_PAGE_SIZE, page, lastSyncTimestamp, "group_class")
            // A failed response returns without saving a new time, so the next sync sends the same
            // starting time.
            if (!response.isSuccessful) {
                return
            }

            // store response objects in local db.
            response.body()?.let {
                val clubEvents = ClubEventMapper.fromScheduleEvents(userId, clubId, it.data)
                clubEventDataMapper.replaceClubEvents(clubEvents)
                // A page with exactly 300 results may have more after it. For example, 300 results
                // load page 2, while 120 results end the loop. The deeper call does the reminder
                // cancel and the time save, so returning here stops them from running twice.
                if (it.meta.total_results == BATCH_SYNC_PAGE_SIZE) {
                    // there is probably another page of results, so run loadPage again.
                    loadPage(page + 1)
                    return
                }
            }

            // This also runs when the body is null.
            reminderNotificationController.cancelBookedEventReminders()

            // update last sync timestamp.
            if (userDetails.hasCoachingFeatures()) {
                // The saved time is the device's current time, taken after all pages are stored.
                CoachClientSyncTimestampTracker.setMemberTimestamp(CoachClientSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT, memberId, Timestamp.Factory.now())
            } else {
                CommonSyncTimestampTracker.setTimestamp(CommonSyncTimestampTracker.Options.FLEXIBLE_SCHEDULE_CLUB_EVENT, userId, Timestamp.Factory.now())
            }
        } catch (throwable: Throwable) {
            // Any error, including one from the API call or the local store, is logged and not
            // rethrown. The saved sync time then stays as it was.
            Logger.recordException(throwable)
        }
    }

    override fun isBatchSync(): Boolean {
        return true
    }

    override fun getInteractor(): SyncableObjectInteractor<ClubEvent> {
        return syncInteractor
    }

    companion object {
        /**
         * This is both the size asked for on each page and the result count that triggers the next
         * page.
         */
        private const val BATCH_SYNC_PAGE_SIZE = 300
    }
}
