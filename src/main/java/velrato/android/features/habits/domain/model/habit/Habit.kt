/*
 * Models a user's habit as a syncable record and works out its display and scheduling data from
 * the stored fields. The formatted goal and the daily and pro flags are computed once at
 * construction, while habitType looks up the type from typeTechnicalValue each time it is read.
 * formatGoal picks a plural string, then a plain string, then the locale-formatted number, and
 * formatSummary builds on it. isActiveOn applies day-based rules to daily habits and week-based
 * rules to other habits.
 */
package velrato.android.features.habits.domain.model.habit

import android.content.Context
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.sync.movetolibrary.SyncableObject
import velrato.android.common.extensions.ExtensionsUtils
import java.text.NumberFormat
import kotlin.math.roundToInt

data class Habit(
    var localId: Long?,
    var remoteId: String?,
    val userId: Long,
    val typeTechnicalValue: String,
    val enabled: Boolean,
    val dailyGoal: Float,
    val preferredDays: Set<Day>,
    var timestampLatestDayCompleted: Timestamp?,
    var timestampLatestWeekCompleted: Timestamp?,
    val created: Timestamp,
    var timestampEnd: Timestamp?,
    var modified: Timestamp,
    var dirty: Boolean,
) : SyncableObject() {

    /**
     * Formatted once with the supported locale, so a 2.5 goal shows as "2.5" or "2,5" depending on
     * that locale, and later locale changes do not update it.
     */
    val dailyGoalFormatted: String = NumberFormat.getNumberInstance(Language.getSupportedLocale()).format(dailyGoal)
    /**
     * Both flags read habitType during construction, so an unknown typeTechnicalValue makes
     * creating a Habit throw.
     */
    val isDailyHabit: Boolean = !habitType.isWeeklyHabit()
    val isProHabit: Boolean = habitType.isProHabit()

    /**
     * value is the short code written by joinPreferredDays; dayIndex runs from Sunday at 1 to
     * Saturday at 7, the same numbering as java.util.Calendar's day constants.
     */
    enum class Day(val value: String, val dayIndex: Int) {
        MONDAY("mo", 2),
        TUESDAY("tu", 3),
        WEDNESDAY("we", 4),
        THURSDAY("th", 5),
        FRIDAY("fr", 6),
        SATURDAY("sa", 7),
        SUNDAY("su", 1);

        companion object {

            /**
             * JvmField exposes ALL to Java as a static field instead of through a getter on the
             * companion.
             */
            @JvmField
            val ALL = setOf(
                MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
            )
        }
    }

    fun formatGoal(context: Context): String {
        // Worked values for the plural quantity: an exact goal of 1.0 gives 1, 1.4 gives 0 and 2.6
        // gives 3.
        val formattedTimes = if (dailyGoal == 1f) {
            1
        } else {
            dailyGoal.roundToInt().let {
                // a goal that rounds to one is passed as quantity 0
                if (it == 1) 0 else it
            }
        }

        val formattedGoalValue  = ExtensionsUtils.formatDecimalTrimmed(dailyGoal, 2)

        // The plural resource takes priority; if the type has none, the plain string resource is
        // used, and if neither exists the raw formatted goal is returned.
        val goal = habitType.getGoalValuePluralResId()?.let {
                context.resources.getQuantityString(it, formattedTimes, formattedGoalValue)
            }
            ?: habitType.getGoalValueResId()?.let {
                context.resources.getString(it, formattedGoalValue)
            }
            ?: dailyGoalFormatted

        return goal
    }

    /**
     * For a non-daily habit the count of preferred days is put before the goal, so three preferred
     * days give "3 x <goal>".
     */
    fun formatSummary(context: Context): String {
        val formattedTimes = preferredDays.size.toString()
        return if (isDailyHabit) {
            formatGoal(context)
        } else {
            "$formattedTimes x ${formatGoal(context)}"
        }
    }

    /**
     * The non-null assertion throws for any typeTechnicalValue that HabitType does not recognise,
     * and it does so on every read.
     */
    val habitType: HabitType
        get() = HabitType.fromTechnicalValue(typeTechnicalValue)!!

    /** The habit's kind: its [HabitType]. */
    fun getKind(): HabitType = habitType

    /**
     * Codes follow the set's iteration order, so MONDAY and FRIDAY give "mo,fr".
     */
    fun joinPreferredDays(): String {
        return preferredDays.joinToString(
            separator = ",",
            transform = Day::value
        )
    }

    /**
     * An end timestamp of zero counts the same as having no end.
     */
    fun isOpenEnded() = timestampEnd == null || timestampEnd!!.timeInMillis == 0L
    /**
     * When an end is set, only the end is checked and the creation date is ignored. Because the
     * test is strictly after, a daily habit is not active on its end day itself. Without an end, a
     * daily habit is active from midnight of its creation day on, and a weekly one from the start
     * of its creation week on.
     */
    fun isActiveOn(dayTimestamp: Timestamp): Boolean {
        if (isDailyHabit) {
            return if (timestampEnd != null && timestampEnd!!.timeInMillis != 0L) {
                timestampEnd!!.endOfDay().isAfter(dayTimestamp.endOfDay())
            } else if (dayTimestamp.isAfter(created.withTime(0,0,0)) ||
                dayTimestamp.isSameDay(created.withTime(0,0,0))) {
                true
            } else {
                false
            }
        }
        return if (timestampEnd != null && timestampEnd!!.timeInMillis != 0L) {
            timestampEnd!!.endOfDay().isAfter(dayTimestamp.startOfWeek())
        } else if (dayTimestamp.isAfter(created.startOfWeek()) ||
            dayTimestamp.isSameDay(created.startOfWeek())) {
            true
        } else {
            false
        }
    }
}
