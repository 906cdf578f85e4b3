/*
 * Downloads the current member's permissions in the stored primary club and passes them to the
 * prefs mapper. syncAsync runs that download and then logs. Both injected fields are lateinit, so
 * injection must fill them before syncAsync is called.
 */
package velrato.android.virtuagym.domain.sync.task.coach.permissions

import velrato.android.coaching.domain.api.clubmember.permission.requester.MemberPermissionsRequester
import velrato.android.coaching.domain.db.permission.MemberPermissionPrefsDataMapper
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.memberpermission.MemberPermission
import velrato.android.common.domain.sync.task.SyncTask
import velrato.android.logging.Logger
import javax.inject.Inject

class MemberPermissionsSyncTask @Inject constructor() : SyncTask() {
    @Inject lateinit var requester: MemberPermissionsRequester
    @Inject lateinit var dataMapper: MemberPermissionPrefsDataMapper

    suspend fun downloadMemberPermissions() {
        // The club id is the stored primary club id, 0 when there is none.
        val clubId = velrato.android.common.data.db.QueryHelpers.primaryClubId(VelratoAppBase.Companion)
        // The member id is read from shared preferences under "member.member_id" and is 0 when
        // absent. Neither id is checked for 0 before the request.
        val memberId = VelratoAppBase.prefs.sharedPreferences.getLong("member.member_id", 0L)
        val permissions: List<MemberPermission> = requester.getForMemberInClub(
            clubId = clubId,
            memberId = memberId
        )

        // Stores the technical names of the permissions in the prefs
        dataMapper.toPrefs(permissions)
    }

    /**
     * If the request or the mapper throws, the exception leaves this method and the finish log
     * line is skipped.
     */
    override suspend fun syncAsync() {
        downloadMemberPermissions()
        Logger.log("member permissions sync task finished")
    }
}
