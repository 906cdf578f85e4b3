/*
 * Builds one history item from the current row of a cursor produced by the history query. Shared
 * columns give the id, timestamp, comment and RPE, and the definition's activity type decides
 * which type data is read. Strength rows decode reps and weights from byte blobs, falling back to
 * zero weights. Cardio rows wrap duration, speed and distance in unit types using the injected
 * speed and distance units, and take a duration text from the injected formatter. The cursor must
 * already sit on a row that holds both activity and definition columns.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.model

import android.database.Cursor
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.activity_core.domain.db.activity.ActivityTable
import velrato.android.activity_core.domain.db.activitydefinition.ActivityDefinitionTable
import velrato.android.activity_core.domain.model.activity.ActivityRpe
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activitydefinition.Type
import velrato.android.common.data.Mapper
import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.unit.Distance
import velrato.android.common.data.unit.DistanceUnit
import velrato.android.common.data.unit.Speed
import velrato.android.common.data.unit.SpeedUnit
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.util.BitFiddling
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityHistoryItemMapper @Inject constructor() : Mapper(), Mapper.CursorMapper<ActivityHistoryItem> {

    /**
     * Must be set by injection before fromCursor is called, since each of these fields is read
     * there without a check.
     */
    @Inject lateinit var speedUnit: SpeedUnit
    @Inject lateinit var distanceUnit: DistanceUnit
    @Inject lateinit var durationFormatter: DurationFormatter

    override fun fromCursor(cursor: Cursor): ActivityHistoryItem {
        val id = CursorHelper.getLong(cursor, ActivityTable.ID)
        val startDateTime = CursorHelper.getLong(cursor, ActivityTable.TIMESTAMP)
        val comment = CursorHelper.getString(cursor, ActivityTable.COMMENT)
        val rpeInt = CursorHelper.getInt(cursor, ActivityTable.RPE)
        // The stored RPE is an int, mapped through fromDisplayId into the nullable rpe field.
        val rpe = ActivityRpe.fromDisplayId(rpeInt)

        val definitionTypeId = CursorHelper.getInt(cursor, ActivityDefinitionTable.ACTIVITY_TYPE)
        val definitionType = Type.fromId(definitionTypeId)

        // This when has no else branch and its result is used, so it compiles only while it covers
        // every Type value.
        val typeData = when (definitionType) {
            Type.STRENGTH -> {
                val setType = CursorHelper.getInt(cursor, ActivityTable.SET_TYPE)
                val setTypeEnum = SetType.fromId(setType)
                // Reps come from a byte blob decoded to ints, while rep goals use the helper that
                // reads an int array directly.
                val reps = BitFiddling.bytesToInts(CursorHelper.getBlob(cursor, ActivityTable.REPS))
                val repGoals = CursorHelper.getIntArray(cursor, ActivityTable.REP_GOALS)
                val weightsAsInts = CursorHelper.getBlob(cursor, ActivityTable.WEIGHTS)
                val usesWeight = CursorHelper.getBoolean(cursor, ActivityDefinitionTable.USES_WEIGHTS)
                val weights =
                    weightsAsInts?.let { weightBytes ->
                        val weightAsIntArray = BitFiddling.bytesToInts(weightBytes)
                        // Each int holds the raw bit pattern of a float, so Float.fromBits
                        // restores the stored value exactly; an int of 0 gives 0.0f.
                        FloatArray(weightAsIntArray.size) {
                            Float.fromBits(weightAsIntArray[it])
                        }
                    }?.takeIf { it.isNotEmpty() } ?: run {
                        // Without stored weights every set gets a zero weight
                        val maxValue = maxOf(reps.size, repGoals.size)
                        // Example: 3 reps and 5 rep goals give five weights of 0.0f.
                        FloatArray(maxValue) { 0.0f }
                    }
                ActivityHistoryItem.StrengthTypeData(
                    setType = setTypeEnum,
                    reps = reps,
                    repGoals = repGoals,
                    weights = weights,
                    usesWeight = usesWeight
                )
            }

            Type.CARDIO -> {
                val durationMillis = CursorHelper.getLong(cursor, ActivityTable.DURATION)
                val cardioDuration = Duration(durationMillis, TimeUnit.SECONDS)
                val cardioSpeed = Speed(CursorHelper.getFloat(cursor, ActivityTable.SPEED), speedUnit)
                val cardioDistance = Distance(CursorHelper.getFloat(cursor, ActivityTable.DISTANCE), distanceUnit)
                val indoor = CursorHelper.getBoolean(cursor, ActivityDefinitionTable.HAS_DISTANCE)
                val calories = CursorHelper.getInt(cursor, ActivityTable.KCAL)
                ActivityHistoryItem.CardioTypeData(
                    duration = cardioDuration,
                    durationText = durationFormatter.format(
                        cardioDuration,
                        DurationFormatter.DurationFormat.TECHNICAL,
                        TimeUnit.SECONDS
                    ),
                    distance = cardioDistance,
                    indoor = indoor,
                    speed = cardioSpeed,
                    calories = calories
                )
            }
        }
        // The stored start time is in milliseconds and becomes the item's Timestamp.
        return ActivityHistoryItem(
            activityId = id,
            timestamp = Timestamp.fromMillis(startDateTime),
            comment = comment,
            rpe = rpe,
            typeData = typeData
        )
    }
}
