package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.data.unit.Weight
import rx.Single
import rx.functions.Func1
import javax.inject.Inject
import kotlin.math.roundToInt

class ActivityPlayerPageModel @Inject constructor() {

    @Inject
    lateinit var activityInfoRepository: ActivityInfoRepository

    @Inject
    lateinit var activityDataMapper: ActivityDataMapper

    @Inject
    lateinit var activityRepository: ActivityRepository

    /**
     * The user's ten newest done, non-deleted activities of the info's definition, newest date
     * first: the history the one rep max is estimated from. Empty when the info has no user.
     */
    fun loadOneRepMaxHistory(activityInfo: ActivityInfo): Single<List<Activity>> {
        val userId = activityInfo.activity?.userId ?: return Single.just(emptyList())
        val query = SqlQueryBuilder().selectAll()
            .from(ActivityTable.TABLE)
            .where(ActivityTable.ACTIVITY_DEFINITION_ID).equalTo(activityInfo.definition.remoteId)
            .and(ActivityTable.DONE).equalTo(1)
            .and(ActivityTable.DELETED).equalTo(0)
            .and(ActivityTable.USER_ID).equalTo(userId)
            .orderBy("${ActivityTable.DATE} DESC", "${ActivityTable.SORT_ORDER} DESC")
            .limit(10)
            .build()
        return activityRepository.queryActivities(query)
    }

    /**
     * The highest one rep max of the history's repetition sets by the Epley estimate
     * (weight * (1 + reps / 30)), compared in kilograms and given in the unit of the set it came
     * from; null when no set has both repetitions and a weight.
     */
    fun calculateOneRepMax(history: List<Activity>): Weight? {
        val best = history.flatMap { it.sets }
            .filter { it.type == SetType.REPS && it.amount > 0 && it.weight.value > 0f }
            .maxByOrNull { WeightConverter.convertToKg(it.weight).value * (1f + it.amount / 30f) }
            ?: return null
        return Weight(best.weight.value * (1f + best.amount / 30f), best.weight.unit)
    }

    /**
     * Ignores its argument and always yields the captured info, letting an Rx chain swap any
     * result for it.
     */
    inner class ReturnActivityInfo(activity: ActivityInfo) : Func1<Int?, ActivityInfo> {
        val activityInfo: ActivityInfo = activity

        override fun call(integer: Int?): ActivityInfo {
            return activityInfo
        }
    }

    inner class Apply1RmToActivityInfo {
        inner class Add1RmCalculatedSet(activity: ActivityInfo) :
            Func1<Activity?, ActivityInfo> {

            val activityInfo: ActivityInfo = activity

            /**
             * A null activity leaves the info untouched and returns it as is.
             */
            override fun call(activity: Activity?): ActivityInfo {
                if (activity != null) {
                    // Throws if the info carries no activity.
                    val exercise = activityInfo.activity!!
                    val oldSets = exercise.sets
                    val currentSets = activity.sets

                    val newSets = mutableListOf<TordeZa>()

                    // Sets are matched by position; old sets without a current counterpart are
                    // kept unchanged.
                    oldSets.forEachIndexed() { index, oldSet ->
                        try {
                            val currentSet = currentSets[index]
                            val weight = when (currentSet.amount) {
                                oldSet.amount -> currentSet.weight
                                else -> {
                                    // Estimate the one rep max of the current set and derive the weight for the old amount
                                    val calculatedWeight = ((currentSet.amount / 30f + 1f) * currentSet.weight.value / (oldSet.amount / 30f + 1f) * 2f).roundToInt() / 2f
                                    // Stored weights carry no unit (ActivityMapper reads every set in the
                                    // user's unit), so the number keeps the current set's unit.
                                    Weight(calculatedWeight, currentSet.weight.unit)
                                }
                            }
                            // Set type comes from the current activity, while amount and rest stay
                            // from the old plan.
                            newSets.add(TordeZa(oldSet.amount, weight, activity.setType, oldSet.restSeconds))
                        } catch (e: IndexOutOfBoundsException) {
                            newSets.add(oldSet)
                        }
                    }

                    exercise.sets = newSets.toList()
                    // Marks the activity modified so the new sets get saved.
                    exercise.touch()
                }
                return activityInfo
            }
        }
    }
}
