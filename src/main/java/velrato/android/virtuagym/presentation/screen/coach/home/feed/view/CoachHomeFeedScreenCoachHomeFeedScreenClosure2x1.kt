/*
 * Builds the content lambda that the caller runs inside a Box, taking every dependency as a
 * parameter rather than reading it from elsewhere. The confirmation message is placed at the
 * bottom centre with navigation bar padding and content spacing. Beneath it, a BoxWithConstraints
 * hosts a LazyColumn whose items come from CoachHomeFeedItemsContent, built from the current state
 * and the measured constraints. The list scrolls with the supplied LazyListState, so whoever owns
 * that state controls and observes its position.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.zIndex

import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.coach.home.feed.model.CoachHomeFeedState
import velrato.android.virtuagym.presentation.screen.coach.home.view.CoachHomeActivity
import velrato.android.virtuagym.pro.huxsport.R

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the pull-to-refresh box of the Coach Home Feed: a confirmation message
 * anchored to the bottom and the feed list itself.
 */
internal fun CoachHomeFeedScreenCoachHomeFeedScreenClosure2x1(
    primaryColor: Color,
    accentColor: Color,
    listScrollState: LazyListState,
    pollApiRepository: PollApiRepository,
    dateFormatter: DateFormatter,
    durationFormatter: DurationFormatter,
    imageLoader: ImageLoader,
    deeplinkHandler: DeeplinkHandler,
    state: CoachHomeFeedState,
    viewModel: CoachHomeFeedViewModel,
    activity: CoachHomeActivity,
    coroutineScope: CoroutineScope
): @Composable BoxScope.() -> Unit = {
    val boxScope = this
    with(boxScope) {
        // The message box is declared before the list, but its raised zIndex keeps it drawn
        // above the LazyColumn wherever they overlap.
        Box(
            modifier = Modifier
                .navigationBarsPadding()
                .padding(bottom = dimensionResource(R.dimen.content_spacing))
                .fillMaxWidth()
                .align(alignment = Alignment.BottomCenter)
                .zIndex(1f)
        ) {
            // The message shown is whatever state.confirmationMessage holds in the state passed
            // in. Dismissing it calls viewModel.setConfirmationMessage with null, so hiding the
            // message depends on the view model producing a new state.
            ConfirmationMessage(
                messageToShow = state.confirmationMessage,
                dismissConfirmation = { viewModel.setConfirmationMessage(null) }
            )
        }
        // BoxWithConstraints gives the items content the measured width and height of this area,
        // passed on as boxWithConstraintsScope.
        BoxWithConstraints {
            // The items lambda is remembered against the state, this constraints scope, both
            // colours and every dependency, so an equal set of keys reuses the same lambda
            // instance. Any single change builds a new one; for example, a new accentColor alone,
            // or a new state object after each update, rebuilds it. A new constraints scope after
            // a size change does the same.
            val itemsContent: LazyListScope.() -> Unit = remember(
                state,
                this,
                primaryColor,
                viewModel,
                imageLoader,
                accentColor,
                deeplinkHandler,
                pollApiRepository,
                durationFormatter,
                dateFormatter,
                coroutineScope,
                activity,
            ) {
                {
                    // CoachHomeFeedItemsContent returns a LazyListScope extension that is invoked
                    // right away with the LazyColumn's own scope, so its items are added to this
                    // list. The constraints are passed as this@BoxWithConstraints because, inside
                    // this lambda, plain this means the LazyListScope.
                    CoachHomeFeedItemsContent(
                        state = state,
                        constraintsScope = this@BoxWithConstraints,
                        primaryColor = primaryColor,
                        viewModel = viewModel,
                        imageLoader = imageLoader,
                        accentColor = accentColor,
                        deeplinkHandler = deeplinkHandler,
                        pollApiRepository = pollApiRepository,
                        durationFormatter = durationFormatter,
                        dateFormatter = dateFormatter,
                        coroutineScope = coroutineScope,
                        activity = activity,
                    ).invoke(this)
                }
            }

            // listScrollState comes from outside, so the scroll position survives this lambda being
            // recreated and is the same state the paging observer reads.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listScrollState,
                content = itemsContent
            )
        }
    }
}
