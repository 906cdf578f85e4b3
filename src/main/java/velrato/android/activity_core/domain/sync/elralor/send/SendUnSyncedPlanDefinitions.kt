/*
 * Uploads plan definitions that were created locally but never sent to the server. It selects rows
 * that have no plan id, are dirty, and are not deleted, and loads them together with their
 * activities. The result goes to SendAsNewPlanDefinitions. Success and failure are reported to the
 * subscriber through OnSuccessLogTime and OnSyncError.
 */
package velrato.android.activity_core.domain.sync.elralor.send

import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber

class SendUnSyncedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Any> {
    @Inject lateinit var elraLorRepository: ElraLorRepository

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        val onFinish = OnSuccessLogTime<Any>(singleSubscriber, "user unsynced plan definitions synced")
        val onError = OnSyncError(singleSubscriber)

        val queryBuilder: SqlQueryBuilder = velrato.android.common.data.db.QueryHelpers.selectAll()
        queryBuilder.from(ElraLorTable.tableName)
        // null is set on plans that haven't been synced to indicate the id hasn't been set before
        queryBuilder.where(ElraLorTable.planIdColumn)
        queryBuilder.isNull()
        velrato.android.common.data.db.QueryHelpers.andEqualTo(queryBuilder, ElraLorTable.dirtyColumn, 1)
        // Rows marked deleted are excluded, because SendDeletedPlanDefinitions handles them.
        queryBuilder.and(ElraLorTable.deletedColumn)
        queryBuilder.equalTo(0)
        // The query runs only on subscription, and the flatMap step sees the whole list that the
        // query emits.
        elraLorRepository.queryWithActivities(queryBuilder.build())
            .flatMap(SendAsNewPlanDefinitions())
            .subscribe(onFinish, onError)
    }
}
