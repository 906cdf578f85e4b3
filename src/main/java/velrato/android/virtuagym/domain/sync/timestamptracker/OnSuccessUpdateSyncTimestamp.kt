/*
 * Ends a successful sync step by saving the current time, in milliseconds, under the option's key
 * in the sync preferences. It then hands over to the finish of OnSuccessLogTime.
 * DownloadNotifications reads this same key to detect its first sync.
 */
package velrato.android.virtuagym.domain.sync.timestamptracker

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.OnSuccessLogTime
import rx.SingleSubscriber

@StabilityInferred(parameters = 1)
internal class OnSuccessUpdateSyncTimestamp(singleSubscriber: SingleSubscriber<in Number>, processName: String, private val option: SyncTimestampTracker.Options) :
        OnSuccessLogTime<Any>(singleSubscriber, processName) {

    override fun finish() {
        val time = Timestamp.Factory.now()

        // Store the current time as the last sync moment of this option
        val key = option.key
        // Written before super.finish, so the new time is already stored when the parent's finish
        // runs.
        VelratoAppBase.syncPrefs.set(time.timeInMillis, key)

        super.finish()
    }
}
