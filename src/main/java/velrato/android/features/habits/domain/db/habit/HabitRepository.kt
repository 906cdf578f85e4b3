/*
 * Reads habit rows from the habit table with SQL built by SqlQueryBuilder, maps each cursor row
 * with HabitMapper, and repairs broken habit histories. Most queries are limited to
 * userDetails.effectiveUserId. Habits of one type form a timeline ordered by created, and a row
 * counts as active on a day when created is at or before that day's end and timestamp_end is after
 * that day's midnight, null or 0. The repair path loads each type oldest first, checks the enabled
 * flags and end timestamps, and writes recomputed rows back through ReplaceHabits.
 */
package velrato.android.features.habits.domain.db.habit

import velrato.android.common.data.db.CursorHelper
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.extensions.forEachParallel
import velrato.android.common.extensions.mapCursorWithMapper
import velrato.android.features.habits.domain.db.habit.operation.ReplaceHabits
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.logging.Logger
import javax.inject.Inject

/**
 * Has an empty injected constructor, and its dependencies are set by field injection, so no member
 * may run before injection has finished.
 */
class HabitRepository @Inject constructor()  {
    /**
     * Supplies effectiveUserId, which filters most queries here; reading this lateinit field
     * before injection throws.
     */
    @Inject
    lateinit var userDetails: UserDetails

    /**
     * This field is read only in correctHabitTimestamps.
     */
    @Inject
    lateinit var habitDataMapper: HabitDataMapper

    /**
     * Finds all Habits that need to be shown for the given week
     *
     * This consists of two queries
     * 1. For each HabitType, find the newest habit that is valid this day.
     * 2. For each HabitType, find the newest habit that is valid this week.
     *
     * @param referenceDay Will be used to determine which week to fetch all active habits for
     */
    suspend fun findForWeek(referenceDay: Timestamp): List<Habit> {
        // The daily query bounds created by the end of referenceDay, while the weekly query allows
        // rows created up to the end of the week.
        val dailyHabits = findActiveDailyHabits(referenceDay)
        val weeklyHabits = findActiveWeeklyHabits(referenceDay)
        // The two lists are joined without deduplication, so one type can appear once from each
        // query, with the weekly rows first.
        return weeklyHabits + dailyHabits
    }

    /**
     * Example: for a referenceDay at 14:30, a row with timestamp_end at 09:00 that same day still
     * matches, because its end is later than that day's 00:00.
     */
    suspend fun findActiveDailyHabits(referenceDay: Timestamp): List<Habit> {
        // GROUP BY type with a MAX(created) aggregate makes SQLite take each type's row from its
        // newest habit; ORDER BY only sorts the grouped result.
        val habitQuery = SqlQueryBuilder()
            .selectAll()
            .from("habit")
            .where("user_id")
            .equalTo(userDetails.effectiveUserId)
            .and("created")
            .addClause("<=", referenceDay.endOfDay().timeInMillis.toString())

            .raw(" AND (timestamp_end > ${referenceDay.withTime(0, 0, 0).timeInMillis}")
            .or("timestamp_end").isNull()
            .or("timestamp_end").equalTo(0)
            .raw(")")

            .groupBy("type")
            .raw(" HAVING created = MAX(created)")
            .orderBy("created DESC")
            .build()
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        // Rows come back newest created first, as the query's ORDER BY sets.
        return cursor.mapCursorWithMapper(HabitMapper)
    }

    suspend fun findActiveWeeklyHabits(referenceDay: Timestamp): List<Habit> {
        // The subquery finds, per type, the largest created value among this user's rows that are
        // active from referenceDay's midnight and created before the week ends; joining on type,
        // created and user_id brings back the full rows.
        val habitQuery = SqlQueryBuilder()
            .raw("""
                SELECT h.*
                FROM habit h
                INNER JOIN (
                    SELECT type, user_id, MAX(created) as max_created
                    FROM habit
                    WHERE user_id = ${userDetails.effectiveUserId}
                      AND created <= ${referenceDay.endOfWeek().timeInMillis}
                      AND (timestamp_end > ${referenceDay.withTime(0, 0, 0).timeInMillis} OR timestamp_end IS NULL OR timestamp_end = 0)
                    GROUP BY type
                ) latest_habits ON h.type = latest_habits.type AND h.created = latest_habits.max_created
                    AND h.user_id = latest_habits.user_id
                ORDER BY h.created DESC;
                """.trimIndent() + "\n")
            .build()
        // If two rows of one type share the same maximum created, the join returns both.
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        return cursor.mapCursorWithMapper(HabitMapper)
    }


    /**
     * Rows are sorted oldest first, and both correction methods rely on that order: index + 1 is a
     * habit's successor and the last element is the newest.
     */
    suspend fun getAllHabitsByType(type: HabitType): List<Habit> {
        val habitQuery = SqlQueryBuilder()
            .selectAll()
            .from("habit")
            .where("user_id")
            .equalTo(userDetails.effectiveUserId)
            .and("type")
            .equalTo(type.technicalValue)
            .orderBy("created ASC")
            .build()
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        return cursor.mapCursorWithMapper(HabitMapper)
    }

    /**
     * Reads the column named count from the first row of a COUNT query; any stored habit of the
     * effective user gives true.
     */
    suspend fun getHasHabitsHistory(): Boolean {
        val habitQuery = SqlQueryBuilder()
            .selectCount()
            .from("habit")
            .where("user_id")
            .equalTo(userDetails.effectiveUserId)
            .build()
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        cursor.moveToFirst()
        val count = CursorHelper.getInt(cursor, "count")
        // The cursor is closed here after its single value has been read.
        cursor.close()
        return count > 0
    }


    /**
     * Uses the userId passed in rather than effectiveUserId, and the query applies no filter on
     * enabled, so the result is the oldest row of the type, or null when none exists.
     */
    suspend fun findFirstEnabledByType(habitType: HabitType, userId: Int): Habit? {
        val habitQuery = SqlQueryBuilder()
            .selectAll()
            .from("habit")
            .where("user_id")
            .equalTo(userId)
            .and("type")
            .equalTo(habitType.technicalValue)
            .orderBy("created ASC")
            .build()
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        return cursor.mapCursorWithMapper(HabitMapper).firstOrNull()
    }

    /**
     * Same active-day window as findActiveDailyHabits, but for one type; with newest first,
     * firstOrNull picks the latest habit still active that day.
     */
    suspend fun findByTypeInDay(referenceDay: Timestamp, type: HabitType): Habit? {
        val habitQuery = SqlQueryBuilder()
            .selectAll()
            .from("habit")
            .where("user_id")
            .equalTo(userDetails.effectiveUserId)
            .and("created")
            .addClause("<=", referenceDay.endOfDay().timeInMillis.toString())
            .and("type")
            .equalTo(type.technicalValue)
            .raw(" AND (timestamp_end > ${referenceDay.withTime(0, 0, 0).timeInMillis}")
            .or("timestamp_end").isNull()
            .or("timestamp_end").equalTo(0)
            .raw(")")
            .orderBy("created DESC")
            .build()
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        return cursor.mapCursorWithMapper(HabitMapper).firstOrNull()
    }

    /**
     * Only created is bounded here (by the week's end), so a habit that already ended can still be
     * returned.
     */
    suspend fun findByTypeInWeek(referenceDay: Timestamp, type: HabitType): Habit? {
        val habitQuery = SqlQueryBuilder()
            .selectAll()
            .from("habit")
            .where("user_id")
            .equalTo(userDetails.effectiveUserId)
            .and("created")
            .addClause("<=", referenceDay.endOfWeek().timeInMillis.toString())
            .and("type")
            .equalTo(type.technicalValue)
            .orderBy("created DESC")
            .build()
        val cursor = SelectDatabaseOperation(habitQuery).executeSuspend()
        return cursor.mapCursorWithMapper(HabitMapper).firstOrNull()
    }

    /**
     * Returns null at once for a null id; the lookup does not filter by user.
     */
    suspend fun findByRemoteId(remoteId: String?): Habit? {
        if (remoteId == null) {
            return null
        }
        val query = SqlQueryBuilder()
            .selectAll()
            .from("habit")
            .where("remote_id")
            .equalTo(remoteId)
            .build()
        val cursor = SelectDatabaseOperation(query).executeSuspend()
        return cursor.mapCursorWithMapper(HabitMapper).firstOrNull()
    }


    /**
     * This function will find the day number for each Habit goal, for each Habit Type.
     *
     * @param habitTypes the habits to fetch goals for
     * @param referenceDay the day to find goals in its week
     */
    fun findWithDayNumberInWeek(referenceDay: Timestamp, habitTypes: Array<HabitType>): LinkedHashMap<Int, Habit> {
        // The map is created here and filled by the closure that receives it, then returned as is.
        val result = LinkedHashMap<Int, Habit>()

        // The closure gets this repository, referenceDay and the shared result map.
        habitTypes.forEachParallel(HabitRepositoryFindWithDayNumberInWeekClosure(this, referenceDay, result))

        return result
    }

       /**
        * Expects habits of one type, oldest first, as getAllHabitsByType returns them.
        */
       suspend fun correctHabitTimestamps(habits: List<Habit>) {
        // Only changed habits are collected here, and only they are passed to ReplaceHabits.
        val habitsToInsert = mutableListOf<Habit>()
        habits.forEachIndexed { index, habit ->
            if (habit.enabled) {
                // This habit is enabled
                Logger.log("HABIT CORR HABIT ENABLED")
                // Disable it, but only if there's a next one.
                if (index + 1 < habits.size) {
                    // Example: enabled habits created at 1, 5 and 9 get timestampEnd 5 and 9 for
                    // the first two; the last has no successor and is left out.
                    val nextHabitCreated = habits[index + 1].created
                    val updatedHabit = habit.copy(
                        enabled = false,
                        timestampEnd = nextHabitCreated,
                        modified = Timestamp.Factory.now()
                    )
                    habitsToInsert.add(updatedHabit)
                }
            } else {
                // This habit is disabled
                Logger.log("HABIT CORR HABIT DISABLED")
                // Enable this one, and set its timestamp end
                val habitModifiedTimestamp = habit.modified
                // A disabled habit is enabled again with a daily goal of 0, and its last modified
                // time becomes its end.
                val updatedHabit = habit.copy(
                    enabled = true,
                    dailyGoal = 0f,
                    timestampEnd = habitModifiedTimestamp,
                    modified = Timestamp.Factory.now()
                )
                habitsToInsert.add(updatedHabit)
            }
        }
        // Fails when the mapper has not been injected
        habitDataMapper
        // Insert the updated list of habits into the database
        ReplaceHabits(habitsToInsert).executeSuspend()
    }

    /**
    * Checks if the correction of habit timestamps is necessary, and if so, calls it.
    **/

    suspend fun performHabitTimestampEndCorrectionIfNeeded() {
        // Only these three types are checked; other HabitType values are never corrected here.
        val habitTypes = listOf(
            HabitType.CARDIO,
            HabitType.STEPS,
            HabitType.STRENGTH
        )

        for (habitType in habitTypes) {
            val habits = getAllHabitsByType(habitType)
            Logger.log("HABIT CORR: ${habitType.technicalValue}")

            // A type with no stored habits has nothing to check and is skipped.
            val lastHabit = habits.lastOrNull() ?: continue

            // Check if the last habit is enabled
            if (!lastHabit.enabled) {
                Logger.log("HABIT Correction needed: The last habit is not enabled.")
                // A disabled newest habit triggers a rewrite of the whole list of this type.
                correctHabitTimestamps(habits)
                continue
            }

            // Check if all habits except the last one have a timestampEnd
            val habitsExceptLast = habits.dropLast(1)
            // Every older habit must have a positive end time; a single-habit list leaves
            // habitsExceptLast empty, so all returns true and no correction runs.
            val allHabitsExceptLastHaveTimestampEnd = habitsExceptLast.all { habit ->
                habit.timestampEnd != null && habit.timestampEnd!!.timeInMillis > 0
            }
            if (allHabitsExceptLastHaveTimestampEnd) {

                Logger.log("HABIT No correction needed.")
            } else {
                Logger.log("HABIT Correction needed: Not all previous habits have a timestampEnd.")
                // Runs on the same oldest-first list, so each end time comes from its successor's
                // created value.
                correctHabitTimestamps(habits)
            }
        }
    }

}
