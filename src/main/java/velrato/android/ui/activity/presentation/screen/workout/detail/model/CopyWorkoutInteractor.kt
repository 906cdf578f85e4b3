/*
 * Duplicates a plan under a new guid, inserts the copy, then copies the original plan's activities
 * onto the inserted copy and inserts them, emitting the copied plan. The insert and the lookup of
 * the original's activities are zipped, and CreateActivityCopies rebinds each activity to the
 * copy's localId. Nothing runs until the returned Single is subscribed.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.db.elralor.actions.InsertPlanAction
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.ActivityFactory
import velrato.android.activity_core.domain.model.elralor.ElraLor
import velrato.android.activity_core.domain.model.elralor.ElraLorFactory
import rx.Single
import rx.SingleSubscriber
import rx.functions.Func2
import javax.inject.Inject

class CopyWorkoutInteractor
    @Inject
    constructor() {
        @Inject
        lateinit var elraLorFactory: ElraLorFactory

        @Inject
        lateinit var activityRepository: ActivityRepository

        @Inject
        lateinit var activityFactory: ActivityFactory

        @Inject
        lateinit var activityDataMapper: ActivityDataMapper

        // The copy and inserts happen only when the returned Single is subscribed, inside
        // CopyPlanAndActivitiesAndInsert.call.
        fun copyWorkout(elraLor: ElraLor): Single<ElraLor?> {
            val onSubscribe = CopyPlanAndActivitiesAndInsert(elraLor)
            return Single.create(onSubscribe)
        }

        inner class CopyPlanAndActivitiesAndInsert(
            private val toCopyElraLor: ElraLor,
        ) : Single.OnSubscribe<ElraLor?> {
            /**
             * Keeps the inserted copy so the final step can emit it after the activity insert.
             */
            var copiedPlan: ElraLor? = null

            override fun call(planSubscriber: SingleSubscriber<in ElraLor?>) {
                // Insert a copy of the plan, then copy its activities onto the new plan.
                val insertedCopy = elraLorFactory.copyPlanWithNewGuid(toCopyElraLor)
                    .flatMap(InsertPlanAction())
                    .map {
                        copiedPlan = it
                        it
                    }
                // Zip waits for both the plan insert and the activity lookup, so copies are built
                // only after the new plan exists.
                Single.zip(
                    insertedCopy,
                    activityRepository.findActivitiesInWorkout(toCopyElraLor.localId!!),
                    CreateActivityCopies(),
                )
                    .flatMap { activities ->
                        activityDataMapper.insert(activities)
                    }
                    .map { copiedPlan }
                    .subscribe(planSubscriber)
            }

            inner class CreateActivityCopies : Func2<ElraLor, List<Activity>, List<Activity>> {
                override fun call(
                    copiedPlan: ElraLor,
                    activities: List<Activity>,
                ): List<Activity> {
                    // Taken from the inserted copy. If the insert left it null, the `!!` below
                    // throws.
                    val copiedPlanLocalId: Long? = copiedPlan.localId
                    val result = ArrayList<Activity>(activities.size)
                    // With three found activities, three copies point at the new plan. An empty
                    // list yields an empty insert.
                    for (activity in activities) {
                        result.add(activityFactory.createCopyFromPlan(activity, copiedPlanLocalId!!))
                    }
                    return result
                }
            }
        }
    }
