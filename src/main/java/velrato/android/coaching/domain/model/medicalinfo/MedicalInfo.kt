/*
 * Holds one medical entry of a member and normalises its inputs as it is built: ids at or below
 * zero and timestamps of zero millis become null. Property initialisers and the init block run in
 * declaration order, so updateValue in init first sets dirty and an edit time, and the later
 * initialisers then overwrite both with the constructor arguments. Only calls to updateValue after
 * construction mark the entry dirty and stamp the current time.
 */
package velrato.android.coaching.domain.model.medicalinfo

import velrato.android.common.data.unit.Timestamp

class MedicalInfo(
    medicalInfoId: Long?,
    guid: String?,
    localMemberId: Long?,
    member_id: Long?,
    clubId: Long,
    type: String,
    value: String,
    timestampCreated: Timestamp?,
    timestampEdit: Timestamp?,
    timestampEndDate: Timestamp?,
    deleted: Boolean,
    dirty: Boolean,
) {

    /**
     * An id of 0 or below, such as -1, is stored as null, the same as a missing id.
     */
    val id: Long? = if (medicalInfoId == null || medicalInfoId <= 0) {
        null
    } else {
        medicalInfoId
    }

    val guid: String?

    val localMemberId: Long? = if (localMemberId == null || localMemberId <= 0) {
        null
    } else {
        localMemberId
    }

    /**
     * member_id must be non-null here, because the !! throws on null. A value of 0 or below
     * becomes null.
     */
    var memberId: Long? = if (member_id!! <= 0) {
        null
    } else {
        member_id
    }

    val clubId: Long

    val type: String

    var value: String

    init {
        this.guid = guid
        this.clubId = clubId
        this.type = type
        this.value = ""
        updateValue(value)
    }

    /**
     * A timestamp whose timeInMillis is exactly 0 is kept as null, the same as no timestamp.
     */
    val createdTimestamp: Timestamp? = if (timestampCreated == null || timestampCreated.timeInMillis == 0L) {
        null
    } else {
        timestampCreated
    }

    // Replaces the edit timestamp set by updateValue during construction
    var editTimestamp: Timestamp? = if (timestampEdit == null || timestampEdit.timeInMillis == 0L) {
        null
    } else {
        timestampEdit
    }

    val endDateTimestamp: Timestamp? = if (timestampEndDate == null || timestampEndDate.timeInMillis == 0L) {
        null
    } else {
        timestampEndDate
    }

    val deleted: Boolean = deleted

    var dirty: Boolean = dirty

    /**
     * Sets a new value and marks this info as edited now.
     */
    fun updateValue(value: String) {
        this.value = value
        dirty = true
        editTimestamp = Timestamp.Factory.now()
    }
}
