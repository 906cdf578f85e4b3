package velrato.android.common.domain.model.club.member

import java.io.Serializable

/**
 * The user's membership of one club: the member id there, the club (and its super club), the ids
 * the club itself gives the member, and whether the membership includes pro.
 */
data class ClubMember(
    val userId: Long,
    val memberId: Long,
    val clubId: Long,
    val superClubId: Long,
    val externalMemberId: String?,
    val clubMemberId: String?,
    val memberPro: Boolean,
) : Serializable {

    val pro: Boolean
        get() = memberPro
}
