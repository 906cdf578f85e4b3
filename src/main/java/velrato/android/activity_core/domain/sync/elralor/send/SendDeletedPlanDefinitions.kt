/*
 * Sends plan definitions deleted on the device to the server when the Single is subscribed. It
 * selects rows flagged both deleted and dirty and issues one delete request per row. Each row is
 * removed locally only after its own request succeeds. The timing log on success and the error
 * handling both wrap the same subscriber.
 */
package velrato.android.activity_core.domain.sync.elralor.send

import velrato.android.activity_core.domain.api.elralor.request.platform.ElraLorApiRequestDelete
import velrato.android.activity_core.domain.api.elralor.requester.ElraLorRequester
import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.ElraLorRepository
import velrato.android.activity_core.domain.db.elralor.ElraLorTable
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.sync.OnSuccessLogTime
import velrato.android.common.domain.sync.OnSyncError
import javax.inject.Inject
import rx.Single
import rx.SingleSubscriber
import velrato.android.activity_core.domain.db.elralor.operation.DeletePlanDefinitionsByLocalId
import rx.functions.Func1

class SendDeletedPlanDefinitions @Inject constructor() : Single.OnSubscribe<Any> {

    @Inject lateinit var elraLorRepository: ElraLorRepository
    @Inject lateinit var elraLorRequester: ElraLorRequester
    @Inject lateinit var elraLorDataMapper: ElraLorDataMapper

    override fun call(singleSubscriber: SingleSubscriber<in Any>) {

        val onFinish = OnSuccessLogTime<Any>(singleSubscriber, "user deleted plan definitions deleted")
        val onError = OnSyncError(singleSubscriber)

        val queryBuilder: SqlQueryBuilder = velrato.android.common.data.db.QueryHelpers.selectAll()
        queryBuilder.from(ElraLorTable.tableName)
        // Both flags must be 1. Deleted rows that are already clean are skipped, so each deletion
        // is sent at most once per successful sync.
        queryBuilder.where(ElraLorTable.deletedColumn)
        queryBuilder.equalTo(1)
        queryBuilder.and(ElraLorTable.dirtyColumn)
        queryBuilder.equalTo(1)
        elraLorRepository.queryPlanDefinitions(queryBuilder.build())
            .flatMap(SendPlanDefinitionsAsDeleteRequests())
            .subscribe(onFinish, onError)
    }

    /**
     * Declared inner so that it can use the outer class's injected requester.
     */
    inner class SendPlanDefinitionsAsDeleteRequests : Func1<MutableList<ElraLor>, Single<Number>> {
        override fun call(planDefinitions: MutableList<ElraLor>): Single<Number> {

            // The local delete is chained with flatMap, so it runs only when the server request
            // succeeds. If the request fails, the row keeps deleted = 1 and dirty = 1, and the
            // query selects it again on the next run.
            val responses = planDefinitions.map { elraLor ->
                elraLorRequester.executeApiRequest(ElraLorApiRequestDelete(elraLor))
                    .flatMap { DeletePlanDefinitionsByLocalId(listOf(elraLor)).toSingle() }
            }
            // The Number produced by combining all the per-row Singles is the value that reaches
            // onFinish.
            return elraLorRequester.executeMultipleRequests(responses)
        }
    }
}
