package velrato.android.common.domain.model.memberpermission

/**
 * A permission as a numeric id, a numeric value and a technical name.
 */
class MemberPermission(
        val id: Long,
        val value: Long,
        val technicalName: String
)
