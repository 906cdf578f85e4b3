package velrato.android.common.domain.model.goal

import android.content.res.Resources

import androidx.annotation.StringRes

import velrato.android.virtuagym.pro.huxsport.R

/**
 * Represents a default goal option that can be selected in the goal picker.
 * This is a hard-coded enumeration of the available options if no club-custom goals are defined.
 */
enum class DefaultGoalOption(
    val id: Long,
    val technicalValue: String,
    @StringRes private val nameResId: Int
) {
    /**
     * Ids 1 to 7 are what the selected-goal preference stores, so they must stay stable and
     * unique.
     */
    LOSE_WEIGHT(1L, "shape", R.string.plan_goal_1_lose_weight),
    BUILD_MUSCLE(2L, "power", R.string.plan_goal_2_build_muscle),
    WELL_BEING(3L, "vitality", R.string.plan_goal_3_well_being),
    PERFORMANCE(4L, "performance", R.string.plan_goal_4_performance),
    REHAB(5L, "rehab", R.string.plan_goal_5_rehab),
    GET_FIT(6L, "fit", R.string.plan_goal_6_get_fit),
    SHAPE_TONE(7L, "tone", R.string.plan_goal_7_shape_and_tone);

    /**
     * Converts this hard-coded default goal to a [Goal] object by using the given [resources] to
     * resolve the name string.
     */
    fun toGoal(resources: Resources): Goal {
        return Goal(id, technicalValue, resources.getString(nameResId), true)
    }

    companion object {
        /**
         * Finds the [DefaultGoalOption] matching the given [id] and converts it to a [Goal].
         * If no matching goal is found, returns null.
         *
         * @param id The ID of the goal to find.
         * @param resources The [Resources] to use for resolving string resources in the goal.
         */
        fun findGoalById(id: Long, resources: Resources): Goal? {
            // Returns null for any id outside 1 to 7, for example a stored -1.
            return values()
                .firstOrNull { it.id == id }
                ?.toGoal(resources)
        }
    }
}
