/*
 * Links a club id to a content club id and a content type, with equality and hashing over all
 * three fields so duplicate records compare equal.
 */
package velrato.android.common.domain.model.clubsubscribedcontent

class SubscribedContent(
    val clubId: Long,
    val contentClubId: Long,
    val contentType: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribedContent) return false
        if (clubId != other.clubId) return false
        if (contentClubId != other.contentClubId) return false
        if (contentType != other.contentType) return false

        return true
    }

    /**
     * Combines the three field hashes with multiplier 31, so objects that are equal also hash
     * alike, as equals requires.
     */
    override fun hashCode(): Int {
        var result = clubId.hashCode()
        result = 31 * result + contentClubId.hashCode()
        result = 31 * result + contentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "SubscribedContent(clubId=$clubId, contentClubClubId=${contentClubId}, contentType=$contentType)"
    }
}
