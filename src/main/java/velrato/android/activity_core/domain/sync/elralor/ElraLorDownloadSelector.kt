package velrato.android.activity_core.domain.sync.elralor

import rx.Single

/**
 * The next download of the plan definition sync once the local definitions are sent: case 0 the
 * club's plan definitions, any other case the user's. The previous step's result is not used.
 */
class ElraLorDownloadSelector(
    private val task: ElraLorSyncTask,
    private val caseIndex: Int
) : Function1<Any?, Single<*>> {

    override fun invoke(previous: Any?): Single<*> = when (caseIndex) {
        0 -> Single.create(task.downloadClubPlanDefinitions)
        else -> Single.create(task.downloadUserPlanDefinitions)
    }
}
