/*
 * Turns one joined activity and definition cursor row into a WorkoutDetailActivityItem. The
 * Activity is mapped first. The definition's type, its MET value and the user's weight in
 * kilograms then feed the calorie calculation. The remaining fields come from the inherited
 * ActivityItemMapper helpers and CursorHelper, so the cursor must sit on a row that holds columns
 * from both tables. Both injected fields must be set before fromCursor is called.
 */
package velrato.android.ui.activity.presentation.screen.workout.detail.model

import android.database.Cursor
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.ActivityMapper
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.activity_core.domain.model.activityinfo.ActivityCalorieCalculator
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.InvalidCursorException
import velrato.android.common.domain.conversion.WeightConverter
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityItemMapper
import javax.inject.Inject

class WorkoutDetailActivityItemMapper @Inject constructor() : ActivityItemMapper(), Mapper.CursorMapper<WorkoutDetailActivityItem> {

    @Inject
    lateinit var activityMapper: ActivityMapper

    @Inject
    lateinit var activityCalorieCalculator: ActivityCalorieCalculator

    override fun fromCursor(cursor: Cursor): WorkoutDetailActivityItem {
        // The activity is mapped outside the try block; only an unknown definition type is
        // converted below, and any other exception propagates unchanged.
        val activity = activityMapper.fromCursor(cursor)

        try {
            val type = Type.fromId(getDefinitionKind(cursor))
            val met = CursorHelper.getFloat(cursor, ActivityDefinitionTable.MET)
            // The user's effective weight is converted to kilograms, and its value is the weight
            // passed to calculateCalories.
            val userWeight = WeightConverter.convertToKg(activityCalorieCalculator.userDetails.effectiveWeight)
            // Calories use the computed duration in seconds; the plan day column becomes
            // durationMinutes below (the detail groups its days by it).
            val activityDuration = activityCalorieCalculator.durationCalculator.calculateActivityDuration(activity, type, false)
            val calories = activityCalorieCalculator.calculateCalories(userWeight.value, met, activityDuration.totalSeconds)

            return WorkoutDetailActivityItem(
                getActivityId(cursor),
                getDefinitionId(cursor),
                getDisplayName(cursor),
                getDefinitionName(cursor),
                describeSets(cursor),
                getDefinitionLabel(cursor),
                isDefinitionFlagged(cursor),
                CursorHelper.getInt(cursor, ActivityTable.planDayIndex),
                CursorHelper.getStringList(cursor, ActivityDefinitionTable.MUSCLE_PRIMARY_KEYS),
                CursorHelper.getStringList(cursor, ActivityDefinitionTable.MUSCLE_SECONDARY_KEYS),
                type,
                calories,
                activity
            )
        } catch (exception: Type.UnknownActivityDefinitionType) {
            // An unknown definition kind is reported as an invalid cursor row, and the original
            // exception is wrapped inside it.
            throw InvalidCursorException(exception)
        }
    }
}
