/*
 * Holds one member's credit balance for one service type in one club as a Serializable value.
 * Equality, hashing and the text form are written out by hand, and each of them covers all six
 * properties.
 */
package velrato.android.coaching.domain.model.credit

import java.io.Serializable

/**
 * Represents a credit a club member has for a given service type of a club
 */
class ClubMemberCredit(
    val clubId: Long,
    val memberId: Long,
    val creditAmount: Int,
    val serviceType: String,
    val creditUnlimited: Boolean,
    val serviceName: String,
) : Serializable {

    /**
     * Two credits are equal only when every property matches. The same service with a different
     * amount or unlimited flag therefore counts as a different credit.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClubMemberCredit) return false

        if (clubId != other.clubId) return false
        if (memberId != other.memberId) return false
        if (serviceType != other.serviceType) return false
        if (serviceName != other.serviceName) return false
        if (creditAmount != other.creditAmount) return false
        if (creditUnlimited != other.creditUnlimited) return false

        return true
    }

    /**
     * Folds the fields in a 31-multiplier chain over the same six properties that equals compares,
     * so equal credits hash alike. creditAmount is added as its raw Int.
     */
    override fun hashCode(): Int {
        var result = clubId.hashCode()
        result = 31 * result + memberId.hashCode()
        result = 31 * result + serviceType.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + creditAmount
        result = 31 * result + creditUnlimited.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClubMemberCredit(" +
            "clubId=$clubId, " +
            "memberId=$memberId, " +
            "serviceType=$serviceType, " +
            "serviceName=$serviceName, " +
            "creditAmount=$creditAmount, " +
            "creditUnlimited=$creditUnlimited" +
            ")"
    }
}
