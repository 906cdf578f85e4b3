package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import velrato.android.virtuagym.domain.db.recentsearch.RecentSearchDataMapper
import javax.inject.Inject

/**
 * Only holds an injected recent search data mapper; it defines no clean step of its own.
 */
class UserRecentSearchCleanTask @Inject constructor() : RepoCleanTask() {

    @Inject
    lateinit var recentSearchDataMapper: RecentSearchDataMapper
}
