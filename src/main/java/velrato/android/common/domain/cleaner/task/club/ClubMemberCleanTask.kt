/*
 * Removes all club members in a single delete operation; this task resets no sync timestamp and
 * removes no preferences.
 */
package velrato.android.common.domain.cleaner.task.club

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.common.domain.db.clubmember.ClubMemberDataMapper
import velrato.android.common.domain.db.clubmember.operation.DeleteAllClubMembers
import javax.inject.Inject

class ClubMemberCleanTask @Inject constructor(

) : RepoCleanTask() {

    @Inject
    lateinit var clubMemberDataMapper: ClubMemberDataMapper

    /** Deletes every stored club member. */
    suspend fun clean() {
        DeleteAllClubMembers().executeSuspend()
    }
}
