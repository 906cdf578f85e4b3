/*
 * Packages a call to deleteDataOfPlan as a suspend function of a CoroutineScope, holding the
 * interactor, activity list and time range until it is invoked; the scope argument is ignored.
 */
package velrato.android.activity_core.domain.db.planinstance

import velrato.android.activity_core.domain.model.activity.Activity
import kotlinx.coroutines.CoroutineScope

internal class DeletePlanInstanceInteractorDeletePlanInstanceFromDayAndFuturePlanDataClosure(
    private val interactor: DeletePlanInstanceInteractor,
    private val activities: ArrayList<Activity>,
    private val beginTime: Long,
    private val endTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.deleteDataOfPlan(activities, beginTime, endTime)
    }
}
