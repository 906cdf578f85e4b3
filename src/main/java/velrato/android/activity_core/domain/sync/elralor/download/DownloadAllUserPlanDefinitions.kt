/*
 * Runs the download of the user's own plan definitions and the used plan definitions as one job,
 * and reports a single outcome to the caller's subscriber. The two sources are merged. Their
 * emitted values are ignored, and only overall completion or the first error is passed on.
 */
package velrato.android.activity_core.domain.sync.elralor.download

import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import rx.Single
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * Triggers the downloading of all user plan definitions, both owned by the user
 * and used by the user.
 */
class DownloadAllUserPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {
    /**
     * Set by field injection after construction, so reading it before injection throws.
     */
    @Inject
    internal lateinit var downloadUserMinePlanDefinitions: DownloadUserMinePlanDefinitions
    @Inject
    internal lateinit var downloadUserUsedPlanDefinitions: DownloadUserUsedPlanDefinitions

    /**
     * Returns at once, and the outcome reaches singleSubscriber later from an io thread.
     */
    override fun call(singleSubscriber: SingleSubscriber<in Long>) {
        // If either source fails, the merge ends with that error and its completion callback never
        // runs. The callback keyed on PLAN_DEFINITION_MINE therefore runs only when both sources
        // succeed.
        Single.merge(
            Single.create(downloadUserMinePlanDefinitions),
            Single.create(downloadUserUsedPlanDefinitions)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                { },
                OnSyncError(singleSubscriber),
                CommonOnSuccessUpdateSyncTimestamp(
                    singleSubscriber,
                    "user plan definitions synced",
                    CommonSyncTimestampTracker.Options.PLAN_DEFINITION_MINE
                )
            )
    }
}
