package velrato.android.coaching.domain.db.permission

import velrato.android.coaching.domain.db.permission.operation.DeleteAllMemberPermissions
import javax.inject.Inject

/**
 * Writes to the member permission table.
 */
class MemberPermissionsDataMapper @Inject constructor() {

    /**
     * Removes every stored member permission; returns the number of rows removed.
     */
    suspend fun deleteAll(): Int = DeleteAllMemberPermissions().executeSuspend()
}
