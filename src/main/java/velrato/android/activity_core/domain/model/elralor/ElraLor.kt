/*
 * Holds one plan's editable data along with flags that track local edits. markModified sets the
 * modification time to now and sets dirty, and onDaysChanged goes through it. image and days are
 * aliases over thumbnail and daysWithActivities. equals, hashCode and toString cover every
 * constructor field, including the mutable ones, so changing modified, dirty or the days changes
 * both equality and the hash.
 */
package velrato.android.activity_core.domain.model.elralor

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.model.difficulty.Difficulty
import velrato.android.common.domain.model.goal.Goal

/**
 * Equality and hashing depend on var fields, so an instance used as a hash key or stored in a hash
 * set can no longer be found once any of those fields change.
 */
class ElraLor(
    var localId: Long?,
    val remoteId: Long?,
    var name: String,
    var modified: Timestamp,
    val order: Long,
    var thumbnail: String?,
    var description: String,
    var difficulty: Difficulty,
    var duration: Long,
    var goal: Goal,
    var privacy: Privacy,
    var equipment: String?,
    var equipmentKeys: List<String>?,
    var dayNames: List<String>,
    val isMissingActivityData: Boolean,
    val repeat: Int,
    val proOnly: Boolean,
    var daysPerWeek: Int,
    val isCustom: Boolean,
    val isPublic: Boolean,
    val isMine: Boolean,
    val isCircuitTraining: Boolean,
    var clubId: Long?,
    var deleted: Boolean,
    var dirty: Boolean,
    var daysWithActivities: ArrayList<Any>
) {

    /**
     * Updates the time and the dirty flag together; code that assigns fields directly, without
     * calling this, leaves both unchanged.
     */
    fun markModified() {
        modified = Timestamp.Factory.now()
        dirty = true
    }

    /** The plan's image name, the one its thumbnail shows. */
    var image: String?
        get() = thumbnail
        set(value) {
            // Writes straight through to thumbnail and does not mark the plan modified.
            thumbnail = value
        }

    /** The plan's days, one entry a day, each with its activities. */
    var days: List<Any>
        get() = daysWithActivities
        set(value) {
            // Copies the given list into a new ArrayList, so later changes to the caller's list do
            // not reach the plan; this setter does not mark the plan modified.
            daysWithActivities = ArrayList(value)
        }

    /** Call after replacing [days], so the plan counts as changed. */
    fun onDaysChanged() {
        // Sets modified and dirty, the same as markModified.
        markModified()
    }

    override fun equals(other: Any?): Boolean {
        // Compares field by field and returns false at the first mismatch, which includes modified
        // and dirty, so a plan that has just been marked differs from an otherwise equal plan that
        // has not.
        if (this === other) return true
        if (other !is ElraLor) return false

        if (localId != other.localId) return false
        if (remoteId != other.remoteId) return false
        if (name != other.name) return false
        if (modified != other.modified) return false
        if (order != other.order) return false
        if (thumbnail != other.thumbnail) return false
        if (description != other.description) return false
        if (difficulty != other.difficulty) return false
        if (duration != other.duration) return false
        if (goal != other.goal) return false
        if (privacy != other.privacy) return false
        if (equipment != other.equipment) return false
        if (equipmentKeys != other.equipmentKeys) return false
        if (dayNames != other.dayNames) return false
        if (isMissingActivityData != other.isMissingActivityData) return false
        if (repeat != other.repeat) return false
        if (proOnly != other.proOnly) return false
        if (daysPerWeek != other.daysPerWeek) return false
        if (isCustom != other.isCustom) return false
        if (isPublic != other.isPublic) return false
        if (isMine != other.isMine) return false
        if (isCircuitTraining != other.isCircuitTraining) return false
        if (clubId != other.clubId) return false
        if (deleted != other.deleted) return false
        if (dirty != other.dirty) return false
        // List equality compares elements one by one using their own equals, in order.
        if (daysWithActivities != other.daysWithActivities) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, and a null field adds 0.
        // Example: localId null and remoteId 5 give 0 and then 31*0+5 = 5.
        var result = localId?.hashCode() ?: 0
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + modified.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + (thumbnail?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + difficulty.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + goal.hashCode()
        result = 31 * result + privacy.hashCode()
        result = 31 * result + (equipment?.hashCode() ?: 0)
        result = 31 * result + (equipmentKeys?.hashCode() ?: 0)
        result = 31 * result + dayNames.hashCode()
        result = 31 * result + isMissingActivityData.hashCode()
        // Int fields are added directly because an Int is its own hash.
        result = 31 * result + repeat
        result = 31 * result + proOnly.hashCode()
        result = 31 * result + daysPerWeek
        result = 31 * result + isCustom.hashCode()
        result = 31 * result + isPublic.hashCode()
        result = 31 * result + isMine.hashCode()
        result = 31 * result + isCircuitTraining.hashCode()
        result = 31 * result + (clubId?.hashCode() ?: 0)
        result = 31 * result + deleted.hashCode()
        result = 31 * result + dirty.hashCode()
        result = 31 * result + daysWithActivities.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints every constructor field, in declaration order.
        return "ElraLor(localId=$localId, remoteId=$remoteId, name=$name, modified=$modified, order=$order, " +
                "thumbnail=$thumbnail, description=$description, difficulty=$difficulty, duration=$duration, " +
                "goal=$goal, privacy=$privacy, equipment=$equipment, equipmentKeys=$equipmentKeys, " +
                "dayNames=$dayNames, isMissingActivityData=$isMissingActivityData, repeat=$repeat, proOnly=$proOnly, " +
                "daysPerWeek=$daysPerWeek, isCustom=$isCustom, isPublic=$isPublic, isMine=$isMine, " +
                "isCircuitTraining=$isCircuitTraining, clubId=$clubId, deleted=$deleted, dirty=$dirty, " +
                "daysWithActivities=$daysWithActivities)"
    }
}
