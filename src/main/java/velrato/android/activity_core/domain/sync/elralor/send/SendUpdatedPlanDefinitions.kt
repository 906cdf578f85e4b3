/*
 * Sends local edits to plan definitions that already exist on the server. It selects dirty,
 * non-deleted rows whose plan id is set, loads them with their activities, and passes them to
 * SendAsNewPlanDefinitionsAndDelete. Success logging and errors go through the same subscriber.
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

class SendUpdatedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Any> {
    @Inject lateinit var elraLorRepository: ElraLorRepository

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {
        val onFinish = OnSuccessLogTime<Any>(singleSubscriber, "user updated plan definitions synced")
        val onError = OnSyncError(singleSubscriber)

        val queryBuilder: SqlQueryBuilder = velrato.android.common.data.db.QueryHelpers.selectAll()
        queryBuilder.from(ElraLorTable.tableName)
        // plans that have been synced have an id set, which isn't null
        queryBuilder.where(ElraLorTable.planIdColumn)
        // This is the complement of the isNull filter in SendUnSyncedPlanDefinitions, so every
        // dirty, non-deleted row is picked by exactly one of the two syncs.
        queryBuilder.isNotNull()
        velrato.android.common.data.db.QueryHelpers.andEqualTo(queryBuilder, ElraLorTable.dirtyColumn, 1)
        // Deleted rows are left to SendDeletedPlanDefinitions, so an edited row that is also
        // deleted is not sent as an update.
        queryBuilder.and(ElraLorTable.deletedColumn)
        queryBuilder.equalTo(0)
        elraLorRepository.queryWithActivities(queryBuilder.build())
            .flatMap(SendAsNewPlanDefinitionsAndDelete())
            .subscribe(onFinish, onError)
    }
}
