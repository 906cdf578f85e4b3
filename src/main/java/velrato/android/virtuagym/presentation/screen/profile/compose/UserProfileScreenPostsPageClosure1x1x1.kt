/*
 * Builds the lazy-list item that heads the posts page with a write-post widget. The widget shows
 * the viewer's own avatar, tinted with the given colour, and its callbacks all route to the view
 * model: opening the add-photo sheet, the post composer or a user profile.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.widget.dialog.post.WritePostWidget
import velrato.android.virtuagym.pro.huxsport.R

/**
 * The avatar click is dropped only when showHeader is true and either the screen is a
 * UserProfileActivity or the profile is the user's own; with showHeader false it stays clickable
 * everywhere. Because && short-circuits, the AppCompatActivity cast runs only when showHeader is
 * true, and then the hosting context must be an AppCompatActivity or the cast throws.
 */
internal fun UserProfileScreenPostsPageClosure1x1x1(
    showHeader: Boolean,
    state: UserProfileState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    color: Color,
): @Composable LazyItemScope.() -> Unit = {
    val scope = this
    // The avatar is not clickable when the header is shown inside a profile context
    val disableAvatarClick =
        showHeader &&
            ((LocalContext.current as AppCompatActivity) is UserProfileActivity || state.isOwnProfile)
    WritePostWidget(
        modifier =
            Modifier.padding(
                top = contentSpacing(),
                bottom = keyline1(),
            ),
        imageUrl = state.ownUserAvatar,
        imageLoader = imageLoader,
        iconTint = color,
        placeholderTextResId = R.string.write_a_post_hint,
        showIconButton = showHeader,
        onProfileImageClick =
            if (disableAvatarClick) {
                // With null the widget gets no avatar handler; otherwise a tap opens the profile
                // whose id is viewModel.userDetails.userId.
                null
            } else {
                { viewModel.navigator.openUserProfile(viewModel.userDetails.userId) }
            },
        // The widget's one image icon opens the add-photo sheet, which offers the camera and the
        // gallery; tapping the hint writes a post.
        onIconClick = { viewModel.onCameraIconClicked() },
        onWritePostClick = { viewModel.onAddPostClicked() },
    )
}
