/*
 * Copies workout data in three steps chosen by kind: read the owner's copied plan, store a plan
 * into it, or insert activities through the owner's mapper. The owner must be the type that kind
 * casts it to.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor

class CopyWorkoutStepFunction(
    val owner: Any,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The argument is only cast and never used; the result is the plan already stored on
            // the owner.
            p1 as Int?
            (owner as CopyWorkoutInteractor.CopyPlanAndActivitiesAndInsert).copiedPlan
        }

        1 -> {
            p1 as ElraLor
            val copiedPlan = p1
            (owner as CopyWorkoutInteractor.CopyPlanAndActivitiesAndInsert).copiedPlan = copiedPlan
            p1
        }

        else -> {
            p1 as List<*>
            @Suppress("UNCHECKED_CAST")
            val save = (owner as CopyWorkoutInteractor).activityDataMapper.insert(p1 as List<Activity>)
            save
        }
    }
}
