/*
 * Ignores its argument. Selector 0 runs the worker's coach client sync, and any other value builds
 * its plan and activities sync Single.
 */
package velrato.android.virtuagym.domain.sync.worker

class CoachOrPlanSyncFunction(val worker: CoachSelectedClientSyncWorker, val selector: Int) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        return when (selector) {
            0 -> worker.coachClientSyncTask.runSync()
            else -> worker.sendPlanAndActivitiesSyncTask.createSyncSingle()
        }
    }
}
