/*
 * Runs the achievement sync inside an RxJava 1 Single. A user without a primary club always syncs,
 * and a user with one syncs only if some club enables the activity calendar. Both outcomes emit
 * 0L.
 */
package velrato.android.features.achievements.domain.sync

import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.logging.Logger
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber

class AchievementSyncOnSubscribe(private val syncTask: AchievementSyncTask) : Single.OnSubscribe<Any> {
    override fun call(subscriber: SingleSubscriber<in Any>) {
        val userDetails = syncTask.syncPermissionInteractor.userDetails
        // Defaults to true, so a user without a primary club is never skipped.
        var canSync: Boolean = true

        if (userDetails.hasPrimaryClub()) {
            var clubFeatures = syncTask.syncPermissionInteractor.clubFeatures

            canSync = clubFeatures.isEnabledByAnyClub(ClubFeatureOption.ACTIVITY_CALENDAR)
        }

        if (!canSync) {
            Logger.log("Run achievement sync task -- SKIPPED")
            subscriber.onSuccess(0L)
            return
        }

        // runBlocking holds the subscribing thread until the suspend sync finishes.
        runBlocking {
            AchievementSyncTaskSync(syncTask, subscriber).execute()
        }

        Logger.log("Run achievement sync task finished")
        subscriber.onSuccess(0L)
    }
}
