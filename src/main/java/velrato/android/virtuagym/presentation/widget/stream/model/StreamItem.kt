/*
 * Wraps one social update as a list row whose identity is the update's remote id and whose view
 * type selects the row layout. The view type is worked out again on each read from the blocked
 * user list and the update's content, and it returns keys that StreamAdapter maps to delegate
 * adapters.
 */
package velrato.android.virtuagym.presentation.widget.stream.model

import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.virtuagym.domain.reporting.BlockUserInteractor
import java.io.Serializable

class StreamItem(val socialUpdate: SocialUpdate) : ListItem, Serializable {
    /**
     * These flags are fixed constants, so every item carries the same values.
     */
    val enableItemClick = true
    val showLikers = false
    val enableProfileClick = true
    val enableReportAction = false

    override val uniqueId: Long
        get() = socialUpdate.remoteId.toLong()

    override fun equals(other: Any?): Boolean {
        if (other !is StreamItem) return false
        // Two items are equal when their updates share a remote id, even if the updates differ in
        // content.
        return other.uniqueId == uniqueId
    }

    /**
     * The hash uses the update id, matching equals, so equal items always have the same hash.
     */
    override fun hashCode(): Int {
        var result = uniqueId.hashCode()
        result = 31 * result + enableItemClick.hashCode()
        result = 31 * result + showLikers.hashCode()
        result = 31 * result + enableProfileClick.hashCode()
        result = 31 * result + enableReportAction.hashCode()
        return result
    }

    override val viewType: Int get() {
        // Checks run in order and the first match wins, so a blocked author's update returns
        // 2147483642 even when it has an image.
        val blockedUserIds = BlockUserInteractor.getBlockedUserIds()
        if (blockedUserIds.contains(socialUpdate.userId.toString())) {
            return 2147483642
        }

        if (socialUpdate.hasActivivityPreviews()) {
            return 2147483644
        }

        if (socialUpdate.hasImage()) {
            // An image wins over a detail image, and this case and the final fallback both return
            // Int.MAX_VALUE, the default row.
            return Int.MAX_VALUE
        }

        if (socialUpdate.hasDetailImage()) {
            return 2147483646
        }

        if (!socialUpdate.hasDetailImage() && socialUpdate.hasDetailText()) {
            return 2147483645
        }

        return Int.MAX_VALUE
    }

    override fun toString(): String {
        var str = "StreamItem(socialUpdate=$socialUpdate"
        str += ", enableItemClick=$enableItemClick"
        str += ", showLikers=$showLikers"
        str += ", enableProfileClick=$enableProfileClick"
        str += ", enableReportAction=$enableReportAction"
        str += ")"
        return str
    }

    enum class Type {
        MESSAGE, SOCIAL_UPDATE
    }
}
