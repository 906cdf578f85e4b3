/*
 * Fills the group detail lazy list in a fixed order: three items built from the group, the state
 * and the view model, then a divider, a spacer, one status section and a bottom inset spacer. The
 * status section shows a no-content message when a reason is set. Otherwise it shows each social
 * update and an optional paging indicator once the updates request has succeeded, or one loading
 * indicator while the request loads. Each item is a composable lambda created with the values it
 * captures and cast to the content type that LazyListScope.item expects.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.group.Group
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState

import kotlinx.coroutines.CoroutineScope

/**
 * Holds every value the items capture, so one instance can be passed wherever a LazyListScope
 * block is expected; invoke only reads state and adds items.
 */
class GroupDetailContentBuilder(
    val state: GroupDetailState,
    val group: Group,
    val deeplinkHandler: DeeplinkHandler,
    val accentColor: Color,
    val imageLoader: ImageLoader,
    val viewModel: GroupDetailViewModel,
    val primaryColor: Color,
    val pollApiRepository: PollApiRepository,
    val durationFormatter: DurationFormatter,
    val userDetails: UserDetails,
    val dateFormatter: DateFormatter,
    val coroutineScope: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // Key and content type are null for every item, so items are tracked by position;
            // adding or removing an item shifts the identity of every item after it.
            item(
                null, null,
                composableLambdaInstance(-1084721489, true, GroupDetailScreenGroupDetailsContentClosure1x1x1(group)).asItemContent()
            )

            item(
                null, null,
                composableLambdaInstance(
                    -1915462746, true,
                    GroupDetailScreenGroupDetailsContentClosure1x1x2(state, group, deeplinkHandler, accentColor)
                ).asItemContent()
            )

            item(
                null, null,
                composableLambdaInstance(
                    -1864777753, true,
                    GroupDetailScreenGroupDetailsContentClosure1x1x3(state, imageLoader, viewModel)
                ).asItemContent()
            )

            // These two items take fixed lambdas that capture nothing, so they are shared rather
            // than created on each build.
            item(null, null, ComposableSingletonsGroupDetailScreenKt.HeaderDividerLambda)
            item(null, null, ComposableSingletonsGroupDetailScreenKt.SpacerLambda)

            // The reason is checked first: any value other than NONE shows the message even when
            // the updates request succeeded.
            if (state.noContentReason != GroupDetailState.NoContentReason.NONE) {
                // True only for EMPTY_DATA; every other reason passes false.
                val promptForNewPost = state.noContentReason == GroupDetailState.NoContentReason.EMPTY_DATA
                item(
                    null, null,
                    composableLambdaInstance(
                        -830333238, true,
                        GroupDetailScreenGroupDetailsContentClosure1x1x4(state, primaryColor, promptForNewPost)
                    ).asItemContent()
                )
            } else if (state.socialUpdatesApiResult is ApiResult.Success<*>) {
                // Adds one item per update, in list order, each given the same dependencies; an
                // empty list adds no update items.
                state.socialUpdates.forEach { update ->
                    item(
                        null, null,
                        composableLambdaInstance(
                            592803454, true,
                            GroupDetailScreenGroupDetailsContentClosure1x1x5x1(
                                update,
                                viewModel,
                                imageLoader,
                                primaryColor,
                                accentColor,
                                deeplinkHandler,
                                pollApiRepository,
                                durationFormatter,
                                userDetails,
                                dateFormatter,
                                coroutineScope
                            )
                        ).asItemContent()
                    )
                }

                // Placed after the updates, so this indicator ends the status section while the
                // next page loads.
                if (state.isLoadingNextPage) {
                    item(
                        null, null,
                        composableLambdaInstance(
                            1885178086, true,
                            GroupDetailScreenGroupDetailsContentClosure1x1x6(primaryColor)
                        ).asItemContent()
                    )
                }
            } else if (state.socialUpdatesApiResult is ApiResult.Loading) {
                // A result of any other type adds nothing to the status section.
                item(
                    null, null,
                    composableLambdaInstance(
                        927125748, true,
                        GroupDetailScreenGroupDetailsContentClosure1x1x7(primaryColor)
                    ).asItemContent()
                )
            }

            // Added after every branch, so the list always ends with this spacer.
            item(null, null, ComposableSingletonsGroupDetailScreenKt.BottomInsetSpacerLambda)
        }
    }
}

/**
 * The wrapped item content, typed as LazyListScope.item takes it (the lambda runs it with the item scope). A checked
 * cast to a function type takes a composable lambda for one of arity 2 (the first FunctionN it implements) and fails,
 * so the lambda goes through a type parameter, unchecked.
 */
private fun ComposableLambda.asItemContent(): @Composable LazyItemScope.() -> Unit = itemContent(this)

/**
 * The cast is erased at runtime and checks nothing; a wrong type surfaces as a ClassCastException
 * only where the result is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> itemContent(lambda: Any): T = lambda as T
