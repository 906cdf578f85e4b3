/*
 * Holds one user row's id, online flag, name and image id.
 */
package velrato.android.virtuagym.presentation.screen.userlist.model

class UserListItem(
    val userId: Int,
    val isOnline: Boolean,
    val name: String,
    val imageId: String,
)
