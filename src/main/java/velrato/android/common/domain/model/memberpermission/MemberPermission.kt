package velrato.android.common.domain.model.memberpermission

/**
 * One permission a member has in a club, by its technical name.
 */
class MemberPermission(
        val clubId: Long,
        val memberId: Long,
        val technicalName: String
)
