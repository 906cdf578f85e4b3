package velrato.android.ui.activity.presentation.screen.activity.player._page.model

import velrato.android.activity_core.domain.db.activity.ActivityDataMapper
import velrato.android.activity_core.domain.db.activity.ActivityRepository
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfo
import velrato.android.activity_core.domain.model.activityinfo.ActivityInfoRepository
import velrato.android.common.data.unit.Weight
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
                                    // Keeps the old set's unit while the number comes from the
                                    // current weight value, without conversion.
                                    Weight(calculatedWeight, oldSet.weight.unit)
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
