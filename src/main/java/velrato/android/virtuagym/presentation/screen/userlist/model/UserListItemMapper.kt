/*
 * Converts compact user records into list rows by copying the id, online flag, name and image id
 * of each record. Output order matches input order. An empty input gives an empty list, and each
 * call returns a new mutable ArrayList.
 */
package velrato.android.virtuagym.presentation.screen.userlist.model

import velrato.android.common.data.Mapper
import velrato.android.common.domain.model.usercompact.UserCompact
import javax.inject.Inject

class UserListItemMapper @Inject constructor() : Mapper() {

    companion object {
        @JvmStatic
        fun toUserListItems(userCompactList: List<UserCompact>): ArrayList<UserListItem> {
            val userList: ArrayList<UserListItem> = ArrayList()
            for (userCompact: UserCompact in userCompactList) {
                userList += UserListItem(
                    userId = userCompact.userId,
                    isOnline = userCompact.online,
                    name = userCompact.name,
                    imageId = userCompact.imageId
                )
            }
            return userList
        }
    }
}
