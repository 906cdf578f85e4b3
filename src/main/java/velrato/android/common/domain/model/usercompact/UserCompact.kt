/*
 * Holds a user's id, online flag, display name and image id.
 */
package velrato.android.common.domain.model.usercompact

class UserCompact(val userId: Int, val online: Boolean, val name: String, val imageId: String)
