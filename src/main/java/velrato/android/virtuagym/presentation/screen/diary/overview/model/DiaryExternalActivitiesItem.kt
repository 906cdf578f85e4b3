/*
 * Describes the diary entry that groups a day's external activities. It carries their count and
 * thumbnails, plus the name, origin, session guid and heart-rate flag that decide where a click
 * leads. It always reports itself done and full-width. Its equality covers every constructor value
 * plus the two mutable display flags, so items rebuilt from the same data compare equal until one
 * of them has its flags changed.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.model

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.activity.DiaryViewType
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.devices.ExternalOrigin

@StabilityInferred(parameters = 0)
class DiaryExternalActivitiesItem(
    override val timestamp: Timestamp,
    val amountOfExternalActivities: Int,
    val thumbs: List<String>,
    val externalActivityName: String?,
    val externalOrigin: ExternalOrigin?,
    val trainingSessionGuid: String?,
    val trainingSessionHasHeartRate: Boolean,
) : DiaryDayItem, DoableDiaryItem {
    override var isFullGrid = true
    override var isNewAdded = false

    /**
     * Every instance returns the same id, the external-activities view type, so two such items can
     * only be told apart by equals.
     */
    override val uniqueId: Long get() {
        return viewType.toLong()
    }

    override val viewType: Int
        get() = DiaryViewType.EXTERNAL_ACTIVITIES

    /**
     * Fixed to true regardless of the constructor arguments.
     */
    override val isDone = true

    override fun clearNewAdded() {
        isNewAdded = false
    }

    /**
     * The mutable isFullGrid and isNewAdded take part here and in hashCode, so calling
     * clearNewAdded on a flagged item changes both its equality and its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DiaryExternalActivitiesItem) return false
        if (timestamp != other.timestamp) return false
        if (amountOfExternalActivities != other.amountOfExternalActivities) return false
        if (thumbs != other.thumbs) return false
        if (externalActivityName != other.externalActivityName) return false
        if (externalOrigin != other.externalOrigin) return false
        if (isFullGrid != other.isFullGrid) return false
        if (isNewAdded != other.isNewAdded) return false
        if (trainingSessionGuid != other.trainingSessionGuid) return false
        if (trainingSessionHasHeartRate != other.trainingSessionHasHeartRate) return false
        return true
    }

    override fun hashCode(): Int {
        var result = timestamp.hashCode()
        result = 31 * result + amountOfExternalActivities
        result = 31 * result + thumbs.hashCode()
        result = 31 * result + (externalActivityName?.hashCode() ?: 0)
        result = 31 * result + (externalOrigin?.hashCode() ?: 0)
        result = 31 * result + isFullGrid.hashCode()
        result = 31 * result + isNewAdded.hashCode()
        result = 31 * result + (trainingSessionGuid?.hashCode() ?: 0)
        result = 31 * result + trainingSessionHasHeartRate.hashCode()
        return result
    }

    override fun toString(): String {
        return "DiaryExternalActivitiesItem(" +
            "timestamp=$timestamp, " +
            "amountOfExternalActivities=$amountOfExternalActivities, " +
            "thumbs=$thumbs, " +
            "externalActivityName=$externalActivityName, " +
            "externalOrigin=$externalOrigin, " +
            "isFullGrid=$isFullGrid, " +
            "isNewAdded=$isNewAdded, " +
            "trainingSessionGuid=$trainingSessionGuid, " +
            "trainingSessionHasHeartRate=$trainingSessionHasHeartRate" +
            ")"
    }
}
