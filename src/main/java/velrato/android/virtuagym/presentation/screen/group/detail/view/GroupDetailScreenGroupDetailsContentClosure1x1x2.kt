package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState

/**
 * Description row; id is passed through unchanged to GroupDescriptionText.
 */
internal class GroupDetailScreenGroupDetailsContentClosure1x1x2(
    private val state: GroupDetailState,
    private val group: Group,
    private val deeplinkHandler: DeeplinkHandler,
    private val id: Long
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // groupHeader may be null, in which case the description is null.
        with(state.groupHeader) {
            GroupDescriptionText(
                description = this?.groupName,
                shouldShowFirstLine = !group.isJoinedAndNotPending(),
                deeplinkHandler,
                id
            )
        }
    }
}
