/*
 * Builds the rows of the community tab's lazy list from one CommunityState snapshot; rows appear
 * in the order the item calls are made. A fixed header of intro, club section, feed title, extra
 * section and divider always comes first, and a bottom spacer always comes last. Between them goes
 * either a no-content message, the social updates with an optional next-page loader, or a full
 * loader. The image loader, formatters, poll repository, deeplink handler and coroutine scope are
 * only passed through to the per-update and header closures.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.Color
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.model.CommunityState
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import kotlinx.coroutines.CoroutineScope

class CommunityTabListContent(
  val state: CommunityState,
  val viewModel: CommunityViewModel,
  val imageLoader: ImageLoader,
  val accentColor: Color,
  val deeplinkHandler: DeeplinkHandler,
  val pollApiRepository: PollApiRepository,
  val durationFormatter: DurationFormatter,
  val dateFormatter: DateFormatter,
  val coroutineScope: CoroutineScope
): (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item(content = CommunityTabCommunityTabClosure1x1x1(state = state, viewModel = viewModel))

    scope.item(content = CommunityTabCommunityTabClosure1x1x2(state, imageLoader, viewModel, accentColor))

    scope.item(content = ComposableSingletonsCommunityTabKt.feedTitle)

    scope.item { CommunityTabCommunityTabClosure1x1x3(viewModel = viewModel, imageLoader = imageLoader).invoke(this) }
    
    scope.item(content = ComposableSingletonsCommunityTabKt.divider)

    // Any reason other than NONE replaces the whole feed; the message closure is told whether that
    // reason is EMPTY_DATA.
    if (state.noContentReason != CommunityState.NoContentReason.NONE) {
      scope.item {
        CommunityTabCommunityTabClosure1x1x4(state, state.noContentReason == CommunityState.NoContentReason.EMPTY_DATA).invoke(this)
      }
    } else {
      // Results that are neither Success nor Loading add no rows, so only the header and bottom
      // spacer show.
      when (state.socialUpdateApiResult) {
        is ApiResult.Success<*> -> {
          // One lazy item per update, in the order of state.socialUpdates; an empty list yields no
          // update rows.
          state.socialUpdates.forEach { item ->
            scope.item {
              CommunityTabCommunityTabClosure1x1x5x1(item, viewModel, imageLoader, deeplinkHandler, pollApiRepository, durationFormatter, dateFormatter, coroutineScope).invoke(this)
            }
          }

          // The paging loader is only appended after the loaded updates, never on its own.
          if (state.isLoadingNextPage) {
            scope.item(content = ComposableSingletonsCommunityTabKt.nextPageLoader)
          }
        }

        is ApiResult.Loading -> {
          scope.item(content = ComposableSingletonsCommunityTabKt.loader)
        }

        else -> {}
      }
    }

    // Added after every branch so the last row always has trailing space.
    scope.item(content = ComposableSingletonsCommunityTabKt.bottomSpacer)
  }
}
