/*
 * Builds the plan definition sync as an RxJava Single that does nothing until subscribed. On
 * subscribe it checks a sync permission to decide whether to only send local plan definitions or
 * also download definitions. All chosen steps are then zipped into one result. That result, or the
 * first error, goes back to the subscriber through OnSuccessLogTime and OnSyncError.
 */
package velrato.android.activity_core.domain.sync.elralor

import velrato.android.activity_core.domain.sync.elralor.download.DownloadAllUserPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadClubPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadClubSubscribedContentPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.download.DownloadPlatformPlanDefinitions
import velrato.android.activity_core.domain.sync.elralor.send.SendAllUserPlanDefinitions
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.domain.sync.permissions.SyncPermissionInteractor
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import javax.inject.Inject

class ElraLorSyncTask @Inject constructor() : SyncTask() {

    /**
     * These fields are injected after construction, so touching any of them before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var downloadPlatformPlanDefinitions: DownloadPlatformPlanDefinitions
    @Inject
    lateinit var downloadUserPlanDefinitions: DownloadAllUserPlanDefinitions
    @Inject
    lateinit var downloadClubPlanDefinitions: DownloadClubPlanDefinitions
    @Inject
    lateinit var sendAllUserPlanDefinitions: SendAllUserPlanDefinitions
    @Inject
    lateinit var syncPermissionInteractor: SyncPermissionInteractor
    @Inject
    lateinit var downloadClubSubscribedContentPlanDefinitions: DownloadClubSubscribedContentPlanDefinitions

    /**
     * Returns a cold Single: each subscription runs SyncPlanDefinitions.call again and builds
     * fresh step Singles.
     */
    override fun createSyncSingle(): Single<Number> {
        return Single.create(SyncPlanDefinitions())
    }

    inner class SyncPlanDefinitions : Single.OnSubscribe<Number> {
        override fun call(singleSubscriber: SingleSubscriber<in Number>) {
            Logger.log("Run plan definition sync task")

            val singles = mutableListOf<Single<*>>()
            // When this check is false, only the send step runs and nothing is downloaded.
            if (syncPermissionInteractor.isFitnessClubAmountEnabled()) {
                // These two downloads are not chained to the send step below, so they do not wait
                // for it to finish.
                singles.add(Single.create(downloadPlatformPlanDefinitions))
                singles.add(Single.create(downloadClubSubscribedContentPlanDefinitions))
                // Club and user plan definitions are downloaded only after the local ones are sent
                singles.add(Single.create(sendAllUserPlanDefinitions)
                        .flatMap { Single.create(downloadClubPlanDefinitions) }
                        .flatMap { Single.create(downloadUserPlanDefinitions) })
            } else {
                // The same send step as the first link of the chain above, but here it has no
                // downloads after it.
                singles.add(Single.create(sendAllUserPlanDefinitions))
            }

            val onSuccess = OnSuccessLogTime<Any>(singleSubscriber, "plan definition sync task finished")
            val onError = OnSyncError(singleSubscriber)

            // zip succeeds only after every entry has emitted, and drops their values through the
            // empty combiner. The first failing entry sends its error to onError instead.
            // subscribeOn makes the subscription to every entry start on an io thread rather than
            // on the caller's thread.
            Single.zip(singles) { }
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(onSuccess, onError)
        }
    }
}
