/*
 * Describes one entry in a member's credit history: a change amount, the optional balance after
 * it, who made it and when, and an optional validity window. It is a plain value object whose
 * equality, hash and string form cover all eleven properties.
 */
package velrato.android.coaching.domain.model.credit

import velrato.android.common.data.unit.Timestamp

/**
 * The nullable fields show which data may be absent: the linked addition id, amountAfterChange,
 * type and both validity bounds can each be null, while id, note and editorName never are.
 */
class ClubMemberCreditHistoryItem(
    val isUnlimited: Boolean,
    val id: String,
    val linkedAdditionId: String?,
    val change: Int,
    val amountAfterChange: Int?,
    val note: String,
    val editorName: String,
    val timestamp: Timestamp,
    val type: String?,
    val validFromTimestamp: Timestamp?,
    val validUntilTimestamp: Timestamp?,
) {

    /**
     * Compares every property, with nullable ones compared by value. Two entries with the same id
     * but different notes or timestamps are therefore not equal, and two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubMemberCreditHistoryItem) return false

        if (isUnlimited != other.isUnlimited) return false
        if (id != other.id) return false
        if (linkedAdditionId != other.linkedAdditionId) return false
        if (change != other.change) return false
        if (amountAfterChange != other.amountAfterChange) return false
        if (note != other.note) return false
        if (editorName != other.editorName) return false
        if (timestamp != other.timestamp) return false
        if (type != other.type) return false
        if (validFromTimestamp != other.validFromTimestamp) return false
        if (validUntilTimestamp != other.validUntilTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Each nullable property contributes 0 when null, matching equals, so entries that differ
        // only in which optional fields are absent still hash consistently with equality.
        var result = isUnlimited.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (linkedAdditionId?.hashCode() ?: 0)
        result = 31 * result + change
        result = 31 * result + (amountAfterChange?.hashCode() ?: 0)
        result = 31 * result + note.hashCode()
        result = 31 * result + editorName.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (validFromTimestamp?.hashCode() ?: 0)
        result = 31 * result + (validUntilTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClubMemberCreditHistoryItem(" +
            "isUnlimited=$isUnlimited, " +
            "id=$id, " +
            "linkedAdditionId=$linkedAdditionId, " +
            "change=$change, " +
            "amountAfterChange=$amountAfterChange, " +
            "note=$note, " +
            "editorName=$editorName, " +
            "timestamp=$timestamp, " +
            "type=$type, " +
            "validFromTimestamp=$validFromTimestamp, " +
            "validUntilTimestamp=$validUntilTimestamp" +
            ")"
    }
}
