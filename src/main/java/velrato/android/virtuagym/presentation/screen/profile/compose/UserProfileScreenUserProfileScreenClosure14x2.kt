/*
 * Returns the content lambda for a Box slot of the user profile screen, so the caller gets a block
 * to run inside a Box rather than UI drawn straight away. When run, the lambda first draws the
 * bottom sheet through DisplayBottomSheet and then picks one body in a `when`. The body is either
 * an empty state for a private or blocked profile, or a HorizontalPager whose pages come from
 * UserProfilePagerContent. The branches are checked in order, and the first match wins. If no
 * branch matches, only the bottom sheet is drawn.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.collapsingscaffold.CollapsingToolbarScaffoldState
import velrato.android.compose.emptystate.OldEmptyState
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileState
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope

/**
 * The function is not composable itself. It captures every argument in the returned BoxScope
 * lambda, so changes to these values only take effect when the function is called again and a new
 * lambda is built. The opt-in covers SheetState and the pager APIs.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
internal fun UserProfileScreenUserProfileScreenClosure14x2(
    uiState: UserProfileState,
    sheetState: SheetState,
    viewModel: UserProfileViewModel,
    imageLoader: ImageLoader,
    iconColor: Color,
    activity: AppCompatActivity,
    scope: CoroutineScope,
    interactor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,
    dateFormatter: DateFormatter,
    userProfile: UserProfile,
    pagerState: PagerState,
    scaffoldState: CollapsingToolbarScaffoldState,
    listState: LazyListState,
    userId: Long,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    pollRepository: PollApiRepository,
    scrollState: ScrollState,
    secondListState: LazyListState,
    secondScrollState: ScrollState,
): @Composable BoxScope.() -> Unit = {
    val boxScope = this
    DisplayBottomSheet(
        uiState,
        sheetState,
        viewModel,
        imageLoader,
        iconColor,
        activity,
        scope,
        interactor,
        permissionRequester,
        dateFormatter,
    )

    Box(modifier = Modifier) {
        // A private or blocked profile shows an empty state instead of the profile pages
        when {
            // This check runs before the blocked check. So another user's profile that is both
            // private and blocked shows the lock message, not the blocked message. The owner skips
            // this branch even when isPrivate is true.
            userProfile.isPrivate && !uiState.isOwnProfile -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 100.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    OldEmptyState(
                        description = stringResource(id = R.string.user_profile_social_updates_private),
                        iconRes = R.drawable.ic_lock,
                        iconTint = iconColor,
                    )
                }
            }

            uiState.isUserProfileBlocked -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 100.dp),
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // The blocked message is built from a format string, with the profile's
                    // display name passed as its argument.
                    OldEmptyState(
                        description = stringResource(
                            id = R.string.user_is_blocked,
                            userProfile.userDisplayname,
                        ),
                        iconRes = R.drawable.ic_no,
                        iconTint = iconColor,
                    )
                }
            }

            // The pager is shown only when neither empty state applied and isScreenSelected is
            // true. Otherwise the else branch draws nothing under the sheet.
            uiState.isScreenSelected -> {
                // The page count and current page come from pagerState. Every page gets the same
                // state objects and lists, so the page index is the only value that differs from
                // page to page. UserProfilePagerContent returns a lambda, which is called right
                // away with the pager scope and that index. The icon color is passed as the raw
                // bits of Color.value, converted from ULong to Long.
                HorizontalPager(
                    state = pagerState,
                    pageContent = { page -> UserProfilePagerContent(
                        uiState,
                        viewModel,
                        scaffoldState,
                        iconColor.value.toLong(),
                        listState,
                        imageLoader,
                        userId,
                        deeplinkHandler,
                        durationFormatter,
                        dateFormatter,
                        pollRepository,
                        scrollState,
                        secondListState,
                        secondScrollState,
                    )(this, page) },
                )
            }

            else -> {
            }
        }
    }
}
