/*
 * Names three member-management actions: creating a member, editing one, and changing their
 * credits.
 */
package velrato.android.common.domain.model.memberpermission

enum class MemberPermissionsOption {
    CREATE_MEMBER,
    EDIT_MEMBER,
    ADD_OR_SUBTRACT_CREDITS
}
