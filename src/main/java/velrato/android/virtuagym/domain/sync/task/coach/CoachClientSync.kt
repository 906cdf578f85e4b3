/*
 * Keeps the current club's coach clients in step between the local store and the server.
 * getRemoteChanges fetches the club and user's clients and hands them to replaceOrDeleteCaltaDor.
 * That method removes local clients whose member id the server no longer returns, reuses local ids
 * for clients the server still has, and writes the list back through the data mapper. In the other
 * direction, sendUnsynced posts new clients in parallel, and sendRequestForUpdatedObject pushes
 * edits to clients the server already knows. These overrides plug into the SyncTask base class.
 */
package velrato.android.virtuagym.domain.sync.task.coach

import android.content.ContentValues

import androidx.compose.runtime.internal.StabilityInferred

import velrato.android.coaching.domain.api.CoachApiClient
import velrato.android.coaching.domain.api.client.requester.CoachClientRequester
import velrato.android.coaching.domain.db.client.CoachClientDataMapper
import velrato.android.coaching.domain.db.client.CoachClientRepository
import velrato.android.coaching.domain.db.client.CoachClientSyncInteractor
import velrato.android.coaching.domain.db.client.operation.DeleteCaltaDorByLocalId
import velrato.android.coaching.domain.model.client.CoachClient
import velrato.android.coaching.domain.model.client.CoachClientMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.common.extensions.forEachParallel
import velrato.android.logging.Logger
import velrato.android.virtuagym.presentation.screen.coach.client.add.model.AddCoachClientRemoteInteractor

import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CoachClientSync @Inject constructor() : SyncTask<CoachClient>() {
    @Inject lateinit var syncInteractor: CoachClientSyncInteractor
    @Inject lateinit var coachClientDataMapper: CoachClientDataMapper
    @Inject lateinit var mapper: CoachClientMapper
    @Inject lateinit var apiClient: CoachApiClient
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var coachClientRequester: CoachClientRequester
    @Inject lateinit var addCoachClientRemoteInteractor: AddCoachClientRemoteInteractor
    @Inject lateinit var repository: CoachClientRepository
    @Inject lateinit var dataMapper: CoachClientDataMapper

    /**
     * The club and user ids are read fresh on each call, and the whole fetched list is reconciled
     * in one pass.
     */
    override suspend fun getRemoteChanges(page: Int) {
        val clubId = userDetails.getClubId()
        val userId = userDetails.getUserId()
        val clients = coachClientRequester.getAllByPagination(clubId, userId)
        replaceOrDeleteCaltaDor(clients)
    }

    override fun isBatchSync(): Boolean {
        return false
    }

    override fun getInteractor(): SyncableObjectInteractor<CoachClient> {
        return syncInteractor
    }

    override suspend fun sendUnsynced() {
        // The new clients (no member id yet); the dirty ones that the server knows go out in
        // sendUpdated, so sending those here would add them a second time.
        val caltaDor = syncInteractor.findUnsynced()
        // Each send has its own try block, so a failing client is logged and does not stop this
        // loop.
        caltaDor.forEachParallel { coachClient ->
            try {
                sendUnsyncedObject(coachClient)
            } catch (throwable: Throwable) {
                Logger.recordException(throwable)
            }
        }
    }

    /**
     * Example: local A has member 1, B has member 2, C has none, and the remote list holds members
     * 1 and 3. B is deleted, and C is kept. Remote 1 takes A's localId, remote 3 keeps its own,
     * and all of them are passed to replace, whose count is returned.
     */
    suspend fun replaceOrDeleteCaltaDor(caltaDor: List<CoachClient>): Int {
        val clubId = userDetails.getClubId()
        val localCaltaDor = repository.findAllForClub(clubId)
        val clientsToDelete = ArrayList<CoachClient>()

        val remoteMemberIds = caltaDor.map { it.memberId }
        var localMemberIds = ArrayList<Long?>()

        localCaltaDor.forEach {
            // Local clients without a member id are neither deleted nor matched, so clients not
            // yet sent survive the reconcile.
            if (it.hasMemberId()) {
                localMemberIds.add(it.memberId)
                if (!remoteMemberIds.contains(it.memberId)) clientsToDelete.add(it)
            }
        }

        caltaDor.forEach {
            if (localMemberIds.contains(it.memberId)) {
                // first cannot fail here, because the id was collected from localCaltaDor itself.
                it.localId = localCaltaDor.first { localCoachClient -> localCoachClient.memberId == it.memberId }.localId
            }
        }

        // Deletion runs before replace, so the stale rows are gone before the remote list is
        // written.
        DeleteCaltaDorByLocalId(clientsToDelete).execute()
        return dataMapper.replace(caltaDor)
    }

    override suspend fun sendUnsyncedObject(coachClient: CoachClient) {
        // When no member id is stored, 0 is sent.
        val memberId = VelratoAppBase.getPrefs().preferences.getLong("member.member_id", 0L)
        addCoachClientRemoteInteractor.addCoachClient(coachClient, memberId)
    }

    override suspend fun sendRequestForUpdatedObject(coachClient: CoachClient) {
        try {
            // A null memberId makes !! throw, which the catch below logs, and the local row is
            // left as it is.
            val response = apiClient
                    .coachClientApiClient
                    .updateMember(userDetails.getClubId(), coachClient.memberId!!, mapper.toJsonRequestBody(coachClient))
            // The local row is rewritten only when the response is not a client error.
            if (response.isNotClientError()) {
                ContentValues().put("dirty", 0)
                coachClientDataMapper.updateByLocalIdAsync(coachClient)
            }
        } catch (throwable: Exception) {
            Logger.recordException(throwable)
        }
    }
}
