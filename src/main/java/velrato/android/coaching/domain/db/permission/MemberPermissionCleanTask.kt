/*
 * Clears every stored member permission in two places: it deletes all rows of the member
 * permission table through DeleteAllMemberPermissions, then removes the "member.permissions"
 * preference key that MemberPermissionsRepository reads.
 */
package velrato.android.coaching.domain.db.permission

import velrato.android.coaching.domain.db.permission.operation.DeleteAllMemberPermissions
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

class MemberPermissionCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject lateinit var dataMapper: MemberPermissionsDataMapper

    suspend fun clean() {
        DeleteAllMemberPermissions().executeSuspend()

        VelratoAppBase.prefs.remove("member.permissions")
    }
}
