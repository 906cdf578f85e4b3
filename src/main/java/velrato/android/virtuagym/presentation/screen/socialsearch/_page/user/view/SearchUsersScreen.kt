/*
 * Renders a user search screen: a top bar whose shadow and clear action follow the view model's
 * state, and a body that shows either an empty-state message or a list of users that can grow as
 * it scrolls. SearchUsersScreen and UsersList each read the same state through
 * viewModel.subscribeToState(). UsersList writes the list's scroll position back into that state
 * as isScrolled, and the parent's top bar then reads it to set its shadow. When the screen opens,
 * focus is requested through a FocusRequester handed to the top bar content, and the keyboard is
 * then shown. Reaching the end of the list is passed to OnScrollToBottom, and the showLoader flag
 * adds a spinner row below the users.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.emptystate.EmptyState
import velrato.android.compose.extensions.OnScrollToBottom
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.socialsearch._page.user.model.SearchUsersState
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicReference

@Composable
internal fun SearchUsersScreen(viewModel: SearchUsersViewModel, imageLoader: ImageLoader) {
    val state = viewModel.subscribeToState()
    val scope = rememberCoroutineScope()
    // The screen expects its context to be SearchUsersActivity; with any other context this cast
    // throws ClassCastException.
    val activity = LocalContext.current as SearchUsersActivity
    val keyboardController = LocalSoftwareKeyboardController.current
    // remember keeps a single FocusRequester across recompositions, so the one given to the top
    // bar is the same one focus is requested on.
    val focusRequester = remember {  FocusRequester() }
    val primaryColor = primaryColor()

    // The key is a constant, so this runs once when the screen enters composition. The keyboard is
    // shown 150 ms after the focus request, and only if a keyboard controller exists; when it is
    // null, only focus is requested.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
        delay(150)
        keyboardController?.show()
    }

    // The closure is the effect block. Only state.query is a key, so a new query cancels the
    // running block and starts a fresh one, while changes to other state fields do not restart it.
    LaunchedEffect(state.query, SearchUsersScreenSearchUsersScreenClosure2x1(state, viewModel))



    // In the top bar, clearAction holds null unless the query has non-blank text, so the bar
    // content receives a clear action only then. The shadow is 4 dp while isScrolled is true and 0
    // dp otherwise.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            val clearAction = AtomicReference<(() -> Unit)?>()
            if (state.query.isNotBlank()) clearAction.set(SearchUsersAction(scope, viewModel))
            Surface(
                modifier = Modifier
                    .shadow(elevation = if (state.isScrolled) 4.dp else 0.dp),
                content = { SearchUsersScreenSearchUsersScreenClosure3x2(
                    state,
                    clearAction,
                    focusRequester,
                    scope,
                    viewModel,
                    activity
                )() }
            )
        },
        containerColor = colorResource(R.color.bg_screen_primary),
        content = { contentPadding ->
            if (state.emptyStateReason != SearchUsersState.EmptyStateReason.NONE) {
                // Both textResId and iconResId are force-unwrapped, so every reason other than
                // NONE must carry both; a null one throws NullPointerException here.
                val emptyState = state.emptyStateReason
                // The box fills the content area and centres the message, and imePadding lifts the
                // message above an open keyboard.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    EmptyState(
                        modifier = Modifier.imePadding(),
                        label = stringResource(emptyState.textResId!!),
                        iconResId = emptyState.iconResId!!,
                        iconTint = primaryColor
                    )
                }
            } else {
                // The list is reached only when emptyStateReason is NONE.
                UsersList(viewModel, imageLoader, scope, contentPadding)
            }
        }
    )
}

@Composable
internal fun UserListItem(user: UserCompact, imageLoader: ImageLoader, onClick: () -> Unit) {
    // The bottom padding comes before clickable, so the gap under each row is outside the touch
    // area. The horizontal padding comes after it, so the side margins are inside the touch area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.keyline1))
            .clickable(onClick = { onClick() })
            .padding(horizontal = dimensionResource(R.dimen.keyline1)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The URL asks for the 220×220 profile thumbnail size for this user's image.
        val url = imageLoader.getThumbUrl(user.imageId, ImageQualityPath.PROFILE_PICTURE_THUMB_220_220)
        val placeHolder = painterResource(R.drawable.ic_gender_neutral)
        // The same gender-neutral drawable is shown while the image loads and when loading fails.
        val image = rememberAsyncImagePainter(
            model = url,
            placeholder = painterResource(R.drawable.ic_gender_neutral),
            error = placeHolder,
            contentScale = ContentScale.Crop
        )
        Box(
            modifier = Modifier
                .padding(end = dimensionResource(R.dimen.keyline1))
                .size(40.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // A tint of Color.Unspecified draws the photo in its own colours, and the clip makes
            // the 40 dp square round.
            Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .aspectRatio(ratio = 1f)
                    .clip(CircleShape),
                painter = image,
                tint = Color.Unspecified,
                contentDescription = "profile_photo_action"
            )
            // For online users, a 14 dp green dot with a 1 dp white ring sits on the avatar's
            // bottom-end corner, overlapping the photo.
            if (user.online) {
                Box(
                    modifier = Modifier
                        .size(14.dp)
                        .align(Alignment.BottomEnd)
                        .background(colorResource(R.color.green), CircleShape)
                        .border(1.dp, Color.White, CircleShape)
                )
            }

        }

        // The row aligns its children to the top, but the name is centred vertically against the
        // avatar and cut to one ellipsized line.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            text = user.name,
            textAlign = TextAlign.Start,
            style = typography.bodyLarge,
        )
    }
}

@Composable
internal fun UsersList(
    viewModel: SearchUsersViewModel,
    imageLoader: ImageLoader,
    scope: CoroutineScope,
    contentPadding: PaddingValues
) {
    // rememberLazyListState keeps the scroll position across recompositions; the effect below
    // reads it.
    val lazyState = rememberLazyListState()
    val state = viewModel.subscribeToState()

    // Keyed on isScrollInProgress, so this runs when a scroll starts and again when it stops. The
    // flag is true whenever the list is away from the top, including when it rests on an item
    // boundary.
    LaunchedEffect(lazyState.isScrollInProgress) {
        val isScrolled = lazyState.firstVisibleItemIndex > 0 || lazyState.firstVisibleItemScrollOffset > 0
        // The copy is built from viewModel.state.value, not from the captured state, so it starts
        // from the latest state rather than the snapshot taken at composition.
        viewModel.setState(viewModel.state.value.copy(isScrolled = isScrolled))
    }

    // Padding is applied in this order: navigation bar insets, the Scaffold's content padding
    // (which clears the top bar), then extra top spacing.
    LazyColumn(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(contentPadding)
            .padding(top = dimensionResource(R.dimen.content_spacing)),
        state = lazyState
    ) {
        itemsIndexed(state.users) { index, user ->
            UserListItem(
                user = user,
                imageLoader = imageLoader,
                onClick = SearchUsersAction(viewModel, user))

            // The spacer goes only under the last user; with five users it follows index 4. When
            // the loader is shown, it comes after this spacer.
            if (index == state.users.lastIndex) {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // The loader is a separate list item, so it appears only after all users already loaded.
        if (state.showLoader) {
            item {
                BrandAwareLoader(modifier = Modifier.padding(16.dp).fillMaxWidth(), spinnerTint = null)
            }
        }
    }
    // This runs on every composition of UsersList, each time with a new action built from the
    // current scope, state and view model; the threshold of 6 is passed through to
    // OnScrollToBottom.
    lazyState.OnScrollToBottom(threshold = 6, onBottomReachedAction = SearchUsersLaunchAction(scope, state, viewModel))

}
