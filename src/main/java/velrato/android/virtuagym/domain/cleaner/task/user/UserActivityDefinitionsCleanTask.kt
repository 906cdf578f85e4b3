package velrato.android.virtuagym.domain.cleaner.task.user

import velrato.android.common.domain.cleaner.task.RepoCleanTask
import javax.inject.Inject

/**
 * Declares no fields or clean step; it adds nothing beyond the base task.
 */
class UserActivityDefinitionsCleanTask @Inject constructor() : RepoCleanTask() {
}
