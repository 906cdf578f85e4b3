/*
 * Fetches the groups the current user has joined from the server and replaces all locally stored
 * groups with them. After that it reports the GROUPS sync as finished on the sync bus. It works as
 * a non-batch SyncTask, and getRemoteChanges does all of the remote work. Any failure, such as an
 * empty body or a missing result, is recorded through Logger and swallowed. Because the mapping
 * runs before the delete, a failure at that stage leaves the local groups untouched.
 */
package velrato.android.virtuagym.domain.sync.task.group

import velrato.android.common.data.api.RetrofitApiClient
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.group.client.GroupApiClient
import velrato.android.common.domain.db.group.GroupSyncInteractor
import velrato.android.common.domain.model.group.Group
import velrato.android.common.domain.model.group.GroupMapper
import velrato.android.common.domain.sync.CommonSyncTimestampTracker
import velrato.android.common.domain.sync.SyncBus
import velrato.android.common.domain.sync.movetolibrary.SyncTask
import velrato.android.common.domain.sync.movetolibrary.SyncableObjectInteractor
import velrato.android.logging.Logger
import velrato.android.virtuagym.domain.db.group.GroupDataMapper
import velrato.android.virtuagym.domain.db.group.operation.DeleteAllGroups
import javax.inject.Inject

public class GroupsSync @Inject constructor() : SyncTask<Group>() {
    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var retrofitApiClient: RetrofitApiClient

    @Inject
    lateinit var syncBus: SyncBus

    @Inject
    lateinit var dataMapper: GroupDataMapper

    @Inject
    lateinit var mapper: GroupMapper

    public override suspend fun getRemoteChanges(position: Int) {
        try {
            val groupApiClient: GroupApiClient = retrofitApiClient.groupApiClient
            // The user id is widened to Long for the API call.
            val response = groupApiClient.getGroupJoined(userDetails.getUserId().toLong())
            // A null body makes this throw, and the catch below absorbs it.
            val groupApiResponse = response.body()!!
            val groups = mapper.fromJsonModels(groupApiResponse.result!!)

            // Replace all locally stored groups with the joined groups from the server
            DeleteAllGroups().execute()
            // This runs only after the delete has finished, so the stored set ends up holding just
            // the groups mapped from this response.
            dataMapper.replaceGroups(groups)
            // The finished event is sent only when every earlier step succeeded; a failure sends
            // no event.
            syncBus.sendSyncFinished(CommonSyncTimestampTracker.Options.GROUPS)
        } catch (t: Throwable) {
            Logger.recordException(t)
        }
    }

    public override fun isBatchSync(): Boolean {
        return false
    }

    public override fun getInteractor(): SyncableObjectInteractor<Group> {
        return GroupSyncInteractor()
    }
}
