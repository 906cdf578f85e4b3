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

    companion object {
        @JvmField
        val userListItemClicked = createSharedFlow<UserListItem>()
    }
}
