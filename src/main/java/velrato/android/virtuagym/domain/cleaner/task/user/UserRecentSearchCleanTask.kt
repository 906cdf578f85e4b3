/*
 * Deletes all stored recent searches in one database operation and clears no sync timestamp.
 */
package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import velrato.android.virtuagym.domain.db.recentsearch.operation.DeleteAllRecentSearches
import javax.inject.Inject

class UserRecentSearchCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var recentSearchDataMapper: RecentSearchDataMapper

    /** Forgets the user's recent searches of every club. */
    suspend fun clean() {
        // The operation runs with the data mapper as its receiver.
        with(recentSearchDataMapper) { DeleteAllRecentSearches().executeSuspend() }
    }
}
