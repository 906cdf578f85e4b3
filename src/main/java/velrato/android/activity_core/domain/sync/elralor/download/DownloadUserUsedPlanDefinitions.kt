/*
 * Fetches the plan definitions the user has used from the API. Each plan whose remote id is not
 * yet in the local database is stored, flagged as deleted. After that, the PLAN_DEFINITION_USED
 * sync timestamp is recorded through CommonOnSuccessUpdateSyncTimestamp, which receives the
 * subscriber. runBlocking holds the subscribing thread until every plan has been checked, so the
 * timestamp is written only after the loop ends. Any Throwable thrown inside the block goes to
 * OnSyncError instead.
 */
package velrato.android.activity_core.domain.sync.elralor.download

import velrato.android.activity_core.domain.api.elralor.ElraLorApiRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.common.domain.sync.CommonOnSuccessUpdateSyncTimestamp
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.OnSyncError
import velrato.android.common.extensions.awaitSingle
import velrato.android.common.extensions.forEachParallel
import kotlinx.coroutines.runBlocking
import rx.Single
import rx.SingleSubscriber
import javax.inject.Inject

class DownloadUserUsedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Long> {

    @Inject
    lateinit var elraLorApiRepository: ElraLorApiRepository

    @Inject
    lateinit var elraLorRepository: ElraLorRepository

    @Inject
    lateinit var elraLorDataMapper: ElraLorDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Long>): Unit = runBlocking {
        try {
            elraLorApiRepository
                    .getUsed()
                    .forEachParallel { elraLor ->
                        elraLor.deleted = true

                        // A plan without a remote id throws NullPointerException at this point.
                        val remoteId = elraLor.remoteId!!
                        val existingElraLor = elraLorRepository
                                .findByRemoteId(remoteId)
                                .awaitSingle()
                        // A plan already stored under the same remote id is left as it is, and
                        // only unknown plans are inserted, one plan per InsertPlanDefinitions
                        // call.
                        if (existingElraLor == null) {
                            InsertPlanDefinitions(listOf(elraLor)).toSingle().awaitSingle()
                        }
                    }

            CommonOnSuccessUpdateSyncTimestamp(
                    singleSubscriber,
                    "user used plan definitions downloaded",
                    CommonSyncTimestampTracker.Options.PLAN_DEFINITION_USED
            ).call()
        } catch (throwable: Throwable) {
            OnSyncError(singleSubscriber).call(throwable)
        }
    }


}
