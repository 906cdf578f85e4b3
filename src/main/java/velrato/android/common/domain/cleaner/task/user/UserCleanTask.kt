package velrato.android.common.domain.cleaner.task.user

import android.content.Context

import velrato.android.common.domain.cleaner.task.RepoCleanTask

import javax.inject.Inject

/**
 * Injectable clean task; only adds an injected Context field.
 */
class UserCleanTask @Inject constructor () : RepoCleanTask() {
    @Inject lateinit var context: Context
}
