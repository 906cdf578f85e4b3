/*
 * Holds mutable filter settings for a workout search: text, clubs, privacy, paging, difficulty,
 * duration, goals and exclusions. Callers set the fields and then read them to build a query.
 * Nested types give the allowed values for privacy, result kind, workout origin and the duration
 * filter.
 */
package velrato.android.activity_core.domain.db.elralor

import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.presentation.widget.filterbottomsheet.BottomSheetDurationFilterOptionItem

class WorkoutQueryBuilder {

    var searchText: String? = null

    var clubIds: Set<String> = setOf()

    /**
     * Defaults to the narrowest scope, so an unset builder only matches the user's own workouts.
     */
    var privacySetting: PrivacySettingType = PrivacySettingType.ONLY_ME

    var maxResults: Int? = null

    var offset: Int? = null

    var difficulties: List<Difficulty> = listOf()

    var durationOption: WorkoutDurationOption? = null

    var goals: List<Goal>? = null

    var excludedIds: Set<String> = setOf()

    var excludedGoals: Set<Goal> = setOf()

    var excludedTypes: Set<WorkoutType> = setOf()

    class WorkoutDurationOption(
        exactMatch: Boolean,
        minutesRange: BottomSheetDurationFilterOptionItem.DurationOption.MinutesRange?
    ) : BottomSheetDurationFilterOptionItem.DurationOption(minutesRange) {
        // Keeps exactMatch next to the range that is also handed to the parent duration option.
        val exactMatch = exactMatch
        val minutesRange = minutesRange
    }

    enum class ResultType {
        COUNT,
        PLAN_DEFINITION
    }

    /**
     * Ids are spaced by three: 0, 3, 6, 9.
     */
    enum class PrivacySettingType(id: Int?) {
        ONLY_ME(0),
        EMPLOYEES_IN_CLUB(3),
        EVERYONE_IN_CLUB(6),
        EVERYONE_OF_VIRTUAGYM(9);

        val id = id

        /**
         * Returns the constant whose id equals number, else ONLY_ME. For example, 6 gives
         * EVERYONE_IN_CLUB, and 5 gives ONLY_ME.
         */
        fun fromInt(number: Int): PrivacySettingType {
            return values().filter { it.id == number }.firstOrNull() ?: ONLY_ME
        }

    }

    enum class WorkoutType {
        CLUB, CREATED_BY_USER, PLATFORM
    }

    companion object
}
