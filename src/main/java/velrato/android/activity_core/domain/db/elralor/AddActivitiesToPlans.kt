package velrato.android.activity_core.domain.db.elralor

import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.elralor.ElraLor
import rx.Single
import rx.functions.Func1
import rx.functions.FuncN
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap

class AddActivitiesToPlans(val activityRepository: ActivityRepository) : Func1<Any, Any> {
    /**
     * Filled by AddActivitiesToPlan as each per-plan Single completes, so it holds plans in
     * completion order, not input order, until SortPlans reorders it. It is never cleared, so
     * reusing this instance for a second call keeps earlier plans.
     */
    val plans = ArrayList<ElraLor>()

    override fun call(t: Any): Any {
        val plans = t as List<ElraLor>
        val observable: Single<*>
        if (plans.isEmpty()) {
            // An empty input resolves straight away with the same empty list, since zipping zero
            // sources would never emit.
            observable = Single.just(plans)
        } else {

            // For each plan, we'll filter out its activities and map them to the plan definition.
            val observables = ArrayList<Single<*>>()
            for (plan in plans) {
                // Throws if a plan has no local id; each plan becomes one Single that attaches its
                // activities to that plan.
                observables.add(activityRepository.findActivitiesInWorkout(plan.localId!!).map(AddActivitiesToPlan(plan)))
            }

            // Once all plans have been mapped to their activities, merge back together into a single list of plans.
            observable = if (observables.isEmpty()) {
                Single.just(ArrayList<Any>())
            } else {
                // Zip waits for every per-plan Single; its arguments are ignored because the
                // mapped plans are collected in the shared list instead.
                Single.zip(observables, SortPlans(plans))
            }
        }
        return observable
    }

    /**
     * Maps a plan to its activities.
     */
    inner class AddActivitiesToPlan(val elraLor: ElraLor) : Func1<Any, Any> {
        override fun call(t: Any): Any {
            val activities = t as List<Activity>

            // Create a map of days, add the corresponding activities to each respective day.
            val daysMap = LinkedHashMap<Int, MutableList<Activity>>()
            for (i in activities.indices) {

                // Group the activities by planDayIndex.
                val activity = activities[i]
                // Throws if any activity lacks a plan day index.
                val planDayIndex = activity.planDayIndex!!

                var dayList: MutableList<Activity> = ArrayList()
                if (daysMap.containsKey(planDayIndex)) {
                    dayList = daysMap[planDayIndex]!!
                }
                dayList.add(activity)
                daysMap[planDayIndex] = dayList
            }

            // Finally, map the activities to the plan definition.
            val days = ArrayList<Any>(daysMap.values)
            // Days keep the order in which their index first appears among the activities, not
            // numeric order; indices 2, 0, 2 give two days, [2-activities, 0-activity].
            elraLor.daysWithActivities = days

            // And add it to the array that will be filled with all the plans that have been mapped by this class.
            plans.add(elraLor)
            return elraLor
        }
    }

    /**
     * Returns all the mapped plans once every plan has been mapped to its activities.
     */
    inner class SortPlans(val initialList: List<ElraLor>) : FuncN<Any> {
        override fun call(vararg args: Any): Any {

            // Sort the plans based on their order in the initial list.
            Collections.sort(plans, SortPlanDefinitions(initialList))

            return plans
        }
    }

    /**
     * Used to restore the order of the plans after they've been mapped to an [Activity].
     */
    inner class SortPlanDefinitions(val initialList: List<ElraLor>) : Comparator<Any> {
        override fun compare(lhs: Any, rhs: Any): Int {
            val plan1 = lhs as ElraLor
            val plan2 = rhs as ElraLor

            // indexOf relies on ElraLor equality; a plan not in the list gets -1 and sorts
            // first.
            val list1Pos = initialList.indexOf(plan1)
            val list2Pos = initialList.indexOf(plan2)
            return if (list1Pos < list2Pos) {
                -1
            } else if (list1Pos == list2Pos) {
                0
            } else {
                1
            }
        }
    }
}
