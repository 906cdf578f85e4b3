/*
 * Draws a lazy-list item that shows the group header's text through GroupDescriptionText, and
 * passes on the deeplink handler and colour it was given.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.domain.model.group.Group
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState

/**
 * Description row; the colour is passed through unchanged to GroupDescriptionText.
 */
internal class GroupDetailScreenGroupDetailsContentClosure1x1x2(
    private val state: GroupDetailState,
    private val group: Group,
    private val deeplinkHandler: DeeplinkHandler,
    private val color: Color
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The header may be null, and then null is passed as the text; the text comes from the
        // header's groupName, not from the group object.
        with(state.groupHeader) {
            // Members see the whole description; others get the collapsed, expandable text.
            GroupDescriptionText(
                text = this?.groupName,
                expanded = group.isJoinedAndNotPending(),
                deeplinkHandler = deeplinkHandler,
                primaryColor = color
            )
        }
    }
}
