/*
 * Applies a batch of plan definitions to the local database. Items flagged as deleted are removed
 * by remote id and the rest are inserted. The delete and the insert run as two coroutines within
 * one scope.
 */
package velrato.android.activity_core.domain.sync.elralor

import velrato.android.activity_core.domain.db.elralor.ElraLorDataMapper
import velrato.android.activity_core.domain.db.elralor.operation.DeletePlanDefinitionsByRemoteId
import velrato.android.activity_core.domain.db.elralor.operation.InsertPlanDefinitions
import velrato.android.activity_core.domain.model.elralor.ElraLor
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import javax.inject.Inject

class InsertOrDeletePlanDefinitions @Inject constructor() {

    @Inject
    lateinit var dataMapper: ElraLorDataMapper

    suspend fun insertOrDelete(planDefinitions: List<ElraLor>) {
        // An empty batch returns at once, without starting a scope or touching the database.
        if (planDefinitions.isEmpty()) {
            return
        }
        // Suspends until both the delete and the insert have finished.
        coroutineScope {
            val toDelete = mutableListOf<ElraLor>()
            val toInsert = mutableListOf<ElraLor>()
            // Each item lands in exactly one list according to its deleted flag. For example,
            // three items with one deleted give a delete list of 1 and an insert list of 2. A list
            // may end up empty and is still handed to its operation.
            for (elraLor in planDefinitions) {
                if (elraLor.deleted) {
                    toDelete.add(elraLor)
                } else {
                    toInsert.add(elraLor)
                }
            }
            val asyncDelete = async { DeletePlanDefinitionsByRemoteId(toDelete).executeSuspend() }
            val asyncInsert = async { InsertPlanDefinitions(toInsert).executeSuspend() }
            // If either operation throws, coroutineScope cancels the other one and rethrows the
            // failure to the caller.
            asyncDelete.await()
            asyncInsert.await()
        }
    }
}
