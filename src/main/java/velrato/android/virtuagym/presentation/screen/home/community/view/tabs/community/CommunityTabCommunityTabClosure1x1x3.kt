/*
 * Renders the "write a post" entry row of the community list as a composable lambda object that
 * takes a LazyItemScope but does not use it. The avatar URL comes from the view model's user
 * details. Each of the widget's three tap callbacks goes back into the view model: avatar taps,
 * the image icon's bottom sheet, and navigation to the post editor flagged as coming from the
 * community tab.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.accentColor
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.widget.dialog.post.WritePostWidget
import velrato.android.virtuagym.pro.huxsport.R

class CommunityTabCommunityTabClosure1x1x3(
    private val viewModel: CommunityViewModel,
    private val imageLoader: ImageLoader
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // viewModel.userDetails.avatarUrl is read each time invoke runs, not captured when the
        // object is built.
        WritePostWidget(
            imageUrl = viewModel.userDetails.avatarUrl,
            imageLoader = imageLoader,
            iconTint = accentColor(),
            placeholderTextResId = R.string.write_a_post_hint,
            iconResId = R.drawable.ic_image_add,
            showIconButton = true,
            onProfileImageClick = { viewModel.onOwnAvatarClicked() },
            // The image icon offers camera or gallery; the text opens the post editor.
            onIconClick = { viewModel.showBottomSheet(CommunityState.BottomSheetType.ADD_PHOTO_OPTIONS) },
            onWritePostClick = { viewModel.navigator.openComposePost(isFromCommunityTab = true) }
        )
    }
}
