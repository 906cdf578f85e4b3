/*
 * Holds a user's workout filter choices as mutable, serializable state and reports whether any
 * choice differs from its default. It defines value equality, hashing and a readable form over all
 * seven fields, including includeEquipment, which is set outside the constructor.
 */
package velrato.android.activity_core.data.workout

import velrato.android.activity_core.domain.db.elralor.WorkoutQueryBuilder
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import velrato.android.common.domain.model.goal.Goal
import java.io.Serializable

class WorkoutFilter(
        var searchQuery: String? = "",
        var showOnlyCreatedByMe: Boolean = false,
        var difficulties: List<Difficulty> = listOf<Difficulty>(),
        var goals: List<Goal> = listOf<Goal>(),
        var duration: WorkoutQueryBuilder.WorkoutDurationOption? = null,
        var showPreviouslyPlanned: Boolean = false) : Serializable {

    /**
     * This field is not a constructor parameter, so callers assign it after creation, yet it still
     * takes part in hasActiveFilters, equals, hashCode and toString.
     */
    var includeEquipment: List<FilterEquipmentItem> = listOf<FilterEquipmentItem>()

    fun hasActiveFilters(): Boolean {
        // An empty or null search query counts as inactive, so a filter holding the default "" or
        // null, with every other field at its default, gives false.
        return !searchQuery.isNullOrEmpty()
                || goals.isNotEmpty()
                || difficulties.isNotEmpty()
                || includeEquipment.isNotEmpty()
                || showOnlyCreatedByMe
                || duration != null
                || showPreviouslyPlanned
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is WorkoutFilter) return false

        // "" and null queries compare unequal here, even though hasActiveFilters treats both as
        // inactive.
        if (this.searchQuery != other.searchQuery) return false
        if (this.showOnlyCreatedByMe != other.showOnlyCreatedByMe) return false
        if (this.difficulties != other.difficulties) return false
        if (this.goals != other.goals) return false
        if (this.includeEquipment != other.includeEquipment) return false
        if (this.duration != other.duration) return false
        if (this.showPreviouslyPlanned != other.showPreviouslyPlanned) return false

        return true
    }

    override fun hashCode(): Int {
        // Mirrors equals field by field, so equal filters hash alike; a null query contributes 0
        // and a null duration also adds 0.
        var hash = if (searchQuery != null) searchQuery.hashCode() else 0
        hash = 31 * hash + showOnlyCreatedByMe.hashCode()
        hash = 31 * hash + difficulties.hashCode()
        hash = 31 * hash + goals.hashCode()
        hash = 31 * hash + includeEquipment.hashCode()
        hash = 31 * hash + (duration?.hashCode() ?: 0)
        hash = 31 * hash + showPreviouslyPlanned.hashCode()
        return hash
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("WorkoutFilter(searchQuery=$searchQuery, ")
        stringBuilder.append("showOnlyCreatedByMe=$showOnlyCreatedByMe, ")
        stringBuilder.append("difficulties=$difficulties, ")
        stringBuilder.append("goals=$goals, ")
        stringBuilder.append("includeEquipment=$includeEquipment, ")
        stringBuilder.append("duration=$duration, ")
        stringBuilder.append("showPreviouslyPlanned=$showPreviouslyPlanned)")
        return stringBuilder.toString()
    }
}
