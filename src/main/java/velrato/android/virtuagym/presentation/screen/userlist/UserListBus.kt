package velrato.android.virtuagym.presentation.screen.userlist

import velrato.android.common.data.CoroutineBus
import velrato.android.common.extensions.createSharedFlow
import velrato.android.virtuagym.presentation.screen.userlist.model.UserListItem
import javax.inject.Inject

/**
 * The click flow is a shared static field, so every UserListBus instance publishes and subscribes
 * on the same stream.
 */
class UserListBus @Inject constructor() : CoroutineBus() {

    /** Publishes a tap on a user row; the list's presenter opens that user's profile. */
    fun click(item: UserListItem) = publish(userListItemClicked, item)

    companion object {
        @JvmField
        val userListItemClicked = createSharedFlow<UserListItem>()
    }
}
