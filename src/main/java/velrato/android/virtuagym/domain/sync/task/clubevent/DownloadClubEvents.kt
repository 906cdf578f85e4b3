/*
 * Downloads club events for the effective user, replaces the stored events through the data
 * mapper, cancels booked-event reminders, then reports success through a sync-timestamp observer.
 * All of this runs synchronously inside call, and any thrown error goes to OnSyncError instead.
 * fetchClubEvents and createSuccessObserver are open so they can be overridden, while call is
 * final and keeps the step order fixed.
 */
package velrato.android.virtuagym.domain.sync.task.clubevent

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.domain.api.clubevent.requester.ClubEventRequester
import velrato.android.virtuagym.domain.db.clubevent.ClubEventDataMapper
import velrato.android.virtuagym.domain.model.clubevent.ClubEvent
import velrato.android.virtuagym.domain.sync.timestamptracker.OnSuccessUpdateSyncTimestamp
import velrato.android.virtuagym.domain.sync.timestamptracker.SyncTimestampTracker
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

/**
 * This is the synchronization task that handles club events downloads. This Task will download
 * ClubEvents from the API, map them to DB objects and insert them.
 */
open class DownloadClubEvents @Inject constructor() : Single.OnSubscribe<Number>
{

    @Inject
    lateinit var requester: ClubEventRequester

    @Inject
    lateinit var dataMapper: ClubEventDataMapper

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var reminderNotificationController: ReminderNotificationController

    open suspend fun fetchClubEvents(userId: Long): List<ClubEvent> {
        // Reads the requester's sync timestamp in milliseconds and passes it to loadAllPages,
        // together with a new empty ArrayList and the page argument 500.
        val syncTimestampMillis = requester.getSyncTimestamp().getMillis()
        return requester.loadAllPages(ArrayList(), userId, 500, syncTimestampMillis)
    }


    /**
     * The returned observer is tagged with BOOKED_CLUB_EVENT and the log message, and its finish
     * is reached only after the replacement and the reminder cancellation succeed.
     */
    open fun createSuccessObserver(singleSubscriber: SingleSubscriber<in Number>): OnSuccessLogTime<in Number> {
        return OnSuccessUpdateSyncTimestamp(
            singleSubscriber,
            "club events downloaded : sync task finished",
            SyncTimestampTracker.Options.BOOKED_CLUB_EVENT
        )
    }

    /**
     * runBlocking blocks the subscribing thread until the suspending fetch finishes, so the
     * subscriber is signalled before call returns.
     */
    final override fun call(singleSubscriber: SingleSubscriber<in Number>) = runBlocking {
        try {
            val userId = userDetails.getEffectiveUserId()

            // get all the club events
            val allClubEvents = fetchClubEvents(userId.toLong())

            // insert all the club events into the database
            val insertedEvents = dataMapper.replaceClubEvents(allClubEvents).toInt()

            // Runs only if the replacement did not throw.
            reminderNotificationController.cancelBookedEventReminders()

            // complete the task successfully
            createSuccessObserver(singleSubscriber).finish()
        } catch (e: Throwable) {
            // Any Throwable from any earlier step ends here, so the subscriber gets an error
            // instead of a success.
            OnSyncError(singleSubscriber).call(e)
        }
    }
}
