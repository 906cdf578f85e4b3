/*
 * Builds the group detail screen in Jetpack Compose. GroupDetailScreen reads the view model's
 * state, shows at most one dialog chosen by dialogType, and shows a full-screen loader until the
 * group details are neither loading from the API nor being read from the database. Once loaded, a
 * collapsing-toolbar scaffold holds the toolbar, a join or post button as the floating action, the
 * options bottom sheet, and a LazyColumn of group content built by GroupDetailsContent. The
 * screen, GroupDetailsContent and JoinGroupActionButton each call subscribeToState on the same
 * view model, so they all read the same state. The smaller composables further down draw the
 * description text, the participant avatars and the count of remaining participants.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.usercompact.UserCompact
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.compose.bottomsheet.BottomSheetOptions
import velrato.android.compose.bottomsheet.OptionsBottomSheetContent
import velrato.android.compose.button.RoundedActionButton
import velrato.android.compose.collapsingscaffold.ToolbarWithFabScaffold
import velrato.android.compose.collapsingscaffold.rememberCollapsingToolbarScaffoldState
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.OnLifecycleEvent
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.extensions.SetStatusBarColor
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.text.GarsaTra
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.group.detail.model.GroupDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.components.LinkSupportedTextView
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialog
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Entry composable. viewModel and activity drive the dialogs here, and the other dependencies are
 * passed on to child composables and builders. The experimental Material 3 opt-in is needed for
 * rememberModalBottomSheetState and SheetState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GroupDetailScreen(
    viewModel: GroupDetailViewModel,
    imageLoader: ImageLoader,
    activity: GroupDetailActivity,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository
) {
    // The list state is remembered at this level, outside the loading branch, so the scroll
    // position is kept while the loader replaces the content. It is then passed to the
    // LaunchedEffect that watches scrolling.
    val listState = rememberLazyListState()
    val state = viewModel.subscribeToState()
    val scope = rememberCoroutineScope()

    // The group options sheet offers only the leave option, and an index tapped in the sheet
    // refers to a position in this list.
    val bottomSheetOptions =
        listOf(GroupDetailState.GroupDetailBottomSheetOptions.LEAVE)
    val collapsingToolbarState = rememberCollapsingToolbarScaffoldState()
    val primaryColor = primaryColor()
    val accentColor = accentColor()

    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )

    // Asks for a transparent status bar with dark icons.
    SetStatusBarColor(
        color = R.color.transparent,
        statusBarIconsDark = true
    )

    // The lifecycle effect runs on every ON_RESUME. It gets the remembered coroutine scope, so any
    // coroutine it launches there is cancelled when this composable leaves composition.
    OnLifecycleEvent(
        Lifecycle.Event.ON_RESUME,
        action = GroupDetailLifecycleEffect(
            scope,
            viewModel
        )
    )

    // Only one dialog is shown at a time, picked by dialogType, and any value not listed below
    // shows nothing.
    when (state.dialogType) {
        GroupDetailState.DialogType.NO_INTERNET -> {
            // Both the confirm button and dismissal clear the dialog in the view model and then
            // finish the activity, so the screen closes instead of staying open without data.
            BrandAwareAlertDialog(
                titleRes = R.string.error,
                onRightButtonClicked = {
                    viewModel.dismissDialog()
                    activity.finish()
                },
                dialogMainComponent = ComposableSingletonsGroupDetailScreenKt.NoInternetTextLambda,
                hideDismissButton = true,
                onDismissRequest = {
                    viewModel.dismissDialog()
                    activity.finish()
                },
            )
        }
        // The not-verified dialog gets two handlers and passes along state.errorMessage.
        GroupDetailState.DialogType.EMAIL_NOT_VERIFIED -> {
            EmailNotVerifiedDialog(
                primaryColor,
                GroupDetailActions(
                    viewModel,
                    2
                ),
                GroupDetailAction(
                    0,
                    scope,
                    viewModel
                ),
                state.errorMessage
            )
        }
        // The sent and failed cases use the same dialog with different GroupDetailActions
        // selectors. The sent case shows a fixed string, while the failed case below shows
        // state.errorMessage.
        GroupDetailState.DialogType.EMAIL_VERIFICATION_SENT -> {
            EmailVerificationDialog(
                GroupDetailActions(
                    viewModel,
                    3
                ),
                stringResource(R.string.email_sent_confirmation),
                primaryColor
            )
        }
        GroupDetailState.DialogType.EMAIL_VERIFICATION_FAILED -> {
            EmailVerificationDialog(
                GroupDetailActions(
                    viewModel,
                    4
                ),
                state.errorMessage,
                primaryColor
            )
        }
        else -> {}
    }

    // Content is shown only when the API result is not Loading and the database read has finished.
    // While either is still in progress, the loader at the bottom fills the screen instead.
    if (state.groupDetailsApiResult !is ApiResult.Loading &&
        !state.isLoadingGroupDetailsFromDatabase
    ) {
        // A joined, non-pending group puts the floating action (the post button) at the end.
        // Otherwise the wide join or invite button is centred, and a null group also gives Center.
        val fabPosition = if (state.group?.isJoinedAndNotPending() == true) {
            FabPosition.End
        } else {
            FabPosition.Center
        }

        ToolbarWithFabScaffold(
            modifier = Modifier
                .background(
                    color = Color.White
                )
                .fillMaxSize(),
            state = collapsingToolbarState,
            fabPosition = fabPosition,
            toolbar = {
                GroupDetailCollapsibleToolbar(
                    imageLoader = imageLoader,
                    scaffoldState = collapsingToolbarState,
                    viewModel = viewModel,
                    activity = activity,
                    modifier = Modifier.pin()
                )
            },
            fab = {
                JoinGroupActionButton(
                    viewModel,
                    accentColor
                )
            }
        ) {
            // The sheet is placed in the scaffold body but renders only when its visibility and
            // type flags in state allow it.
            DisplayBottomSheet(
                bottomSheetState = modalBottomSheetState,
                state = state,
                list = bottomSheetOptions,
                scope = scope,
                viewModel = viewModel
            )

            // While a participation change is Loading, a please-wait dialog is shown. For the same
            // condition, JoinGroupActionButton returns without drawing anything.
            if (state.changeGroupParticipationApiResult is ApiResult.Loading) {
                CircularLoadingDialog(R.string.please_wait, primaryColor)
            }

            // The Box lets the confirmation message sit on top of the list, aligned to the bottom.
            Box(
                modifier = Modifier
            ) {
                GroupDetailsContent(
                    viewModel,
                    primaryColor,
                    listState,
                    imageLoader,
                    accentColor,
                    deeplinkHandler,
                    durationFormatter,
                    viewModel.userDetails,
                    dateFormatter,
                    pollApiRepository
                )

                // The message is raised by the navigation bar inset plus the
                // snackbar_margin_above_fab dimension, and spans the full width.
                if (state.confirmationMessage != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .padding(bottom = dimensionResource(R.dimen.snackbar_margin_above_fab))
                            .align(Alignment.BottomCenter)
                    ) {
                        ConfirmationMessage(
                            state.confirmationMessage,
                            GroupDetailActions(
                                viewModel,
                                5
                            )
                        )
                    }
                }
            }
        }
    } else {
        BrandAwareLoader(
            modifier = Modifier.fillMaxSize(),
            spinnerTint = primaryColor
        )
    }
}

/**
 * Renders the scrollable group content. It draws nothing while state.group is null, and because it
 * returns before the LaunchedEffect below, the scroll effect is not started either.
 */
@Composable
fun GroupDetailsContent(
    viewModel: GroupDetailViewModel,
    primaryColor: Color,
    listState: LazyListState,
    imageLoader: ImageLoader,
    accentColor: Color,
    deeplinkHandler: DeeplinkHandler,
    durationFormatter: DurationFormatter,
    userDetails: UserDetails,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository
) {
    val state = viewModel.subscribeToState()
    val group = state.group ?: return
    val scope = rememberCoroutineScope()
    // This mutex and the scope are handed to the scroll effect together with the state.
    val mutex = Mutex()

    // GroupDetailContentBuilder produces the list items from the current state and group, using
    // the scroll state passed in from the screen.
    LazyColumn(
        state = listState,
        content = GroupDetailContentBuilder(
            state,
            group,
            deeplinkHandler,
            accentColor,
            imageLoader,
            viewModel,
            primaryColor,
            pollApiRepository,
            durationFormatter,
            userDetails,
            dateFormatter,
            scope
        )
    )

    // The effect is keyed only on listState, so it starts once and does not restart when state
    // changes. It keeps the block, and the state captured in it, from its first launch.
    LaunchedEffect(
        listState,
        block = GroupDetailScreenGroupDetailsContentClosure2x1(
            listState,
            state,
            scope,
            mutex,
            viewModel
        )
    )
}

/**
 * Picks the floating action. It draws nothing while the group is null or a participation change is
 * Loading. It shows a full-width text button when the group is not joined-and-not-pending, and a
 * round post button when it is joined and allowedToPost. A joined user who may not post gets no
 * button.
 */
@Composable
fun JoinGroupActionButton(
    viewModel: GroupDetailViewModel,
    accentColor: Color
) {
    val scope = rememberCoroutineScope()
    val state = viewModel.subscribeToState()
    val group = state.group ?: return

    if (state.changeGroupParticipationApiResult is ApiResult.Loading) {
        return
    }

    if (!group.isJoinedAndNotPending()) {
        RoundedActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.keyline2),
                    vertical = dimensionResource(R.dimen.keyline1)
                )
                .navigationBarsPadding(),
            enabled = true,
            variant = if (group.joinable) {
                // Label precedence: joinable wins first, then a pending invitation, and otherwise
                // the ask-for-invite text.
                R.string.social_group_join
            } else if (group.pendingInvitation) {
                R.string.social_group_cancel_invite
            } else {
                R.string.social_group_ask_invite
            },
            containerColor = accentColor,
            onClick = {
                scope.launch(block = GroupDetailScreenJoinGroupActionButtonClosure(group, viewModel))
                Unit
            }
        )
    } else if (group.allowedToPost) {
        // The click handler is built from the view model and the group read in this composition.
        FloatingActionButton(
            onClick = GroupDetailAction(
                viewModel,
                group
            ),
            shape = CircleShape,
            modifier = Modifier
                .padding(vertical = dimensionResource(R.dimen.content_spacing))
                .navigationBarsPadding(),
            containerColor = accentColor,
            content = { ComposableSingletonsGroupDetailScreenKt.EditIconLambda() }
        )
    }
}

/**
 * Shows the options sheet only when isBottomSheetVisible is true and bottomSheetType is
 * GROUP_OPTIONS. A tapped index is handled in a launched coroutine that also receives the sheet
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    bottomSheetState: SheetState,
    state: GroupDetailState,
    list: List<BottomSheetOptions>,
    scope: CoroutineScope,
    viewModel: GroupDetailViewModel
) {
    if (state.isBottomSheetVisible &&
        state.bottomSheetType == GroupDetailState.BottomSheetType.GROUP_OPTIONS
    ) {
        OptionsBottomSheetContent(
            bottomSheetState,
            scope,
            list,
            GroupDetailActions(
                viewModel,
                1
            ),
            { index: Int ->
                scope.launch(block = GroupDetailScreenDisplayBottomSheetClosure(viewModel, index, bottomSheetState))
                // Unit makes the lambda return Unit rather than the Job that launch returns.
                Unit
            }
        )
    }
}

/**
 * Draws nothing for a null description. When expanded it shows the full link-aware text; when
 * collapsed it shows ExpandableText, with primaryColor used for its more label.
 */
@Composable
fun GroupDescriptionText(
    text: String?,
    expanded: Boolean,
    deeplinkHandler: DeeplinkHandler,
    primaryColor: Color
) {
    if (text == null) {
        return
    }

    if (expanded) {
        LinkSupportedTextView(
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.keyline1),
                vertical = dimensionResource(R.dimen.content_spacing)
            ),
            text = text,
            style = typography.bodyMedium,
            linkColor = colorResource(R.color.fg_text_primary),
            color = primaryColor,
            deeplinkHandler = deeplinkHandler,
            overflow = TextOverflow.Ellipsis
        )
    } else {
        // The two padding calls add keyline1 horizontally and content_spacing vertically, the same
        // insets as the expanded branch.
        ExpandableText(
            Modifier
                .padding(
                    horizontal = dimensionResource(R.dimen.keyline1),
                    vertical = 0.dp
                )
                .padding(
                    horizontal = 0.dp,
                    vertical = dimensionResource(R.dimen.content_spacing)
                ),
            text = text,
            style = typography.bodyMedium,
            moreColor = primaryColor,
            deeplinkHandler = deeplinkHandler
        )
    }
}

/**
 * Draws overlapping avatars for at most five participants, with totalCount deciding whether a
 * remaining-count slot appears. Nothing is drawn for an empty list, and the whole row calls
 * onParticipantsClick when tapped.
 */
@Composable
fun ParticipantsList(
    participants: List<UserCompact>,
    totalCount: Int,
    imageLoader: ImageLoader,
    onParticipantsClick: () -> Unit
) {
    val maxVisibleParticipants = 5

    if (participants.isEmpty()) {
        return
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.keyline1),
                vertical = 0.dp
            )
            .clickable { onParticipantsClick() }
    ) {
        // The number of image slots is capped by both totalCount and the list length. For example,
        // totalCount 8 with 10 participants gives participantsCount 5 and size 5.
        val participantsCount = totalCount.coerceAtMost(maxVisibleParticipants)
        val size = participants.size.coerceAtMost(participantsCount)
        // Overlapping avatars; the slot at the limit shows the remaining count instead of an image
        for (index in 0..size) {
            // Each slot moves right by input_spacing times its index, and later slots are drawn on
            // top of earlier ones.
            val offset = dimensionResource(R.dimen.input_spacing) * index
            // The range 0..size includes size, so there is one slot past the last image. With
            // totalCount 8 and size 5, index 5 equals the limit and 8 > 5, so that slot shows 3+.
            // With totalCount 3 and size 3, index 3 is not the limit and gets a null imageId.
            val moreParticipants =
                index == maxVisibleParticipants && totalCount > maxVisibleParticipants
            ParticipantCard(
                modifier = Modifier.offset(x = offset),
                moreParticipants = moreParticipants,
                imageId = if (!moreParticipants && index != size) {
                    participants[index].imageId
                } else {
                    null
                },
                imageLoader = imageLoader,
                moreParticipantsCount = totalCount - maxVisibleParticipants
            )
        }
    }
}

/**
 * Renders one 40 dp circular slot clipped to a circle. It shows the avatar when moreParticipants
 * is false and imageId is set, and the remaining count when moreParticipants is true.
 */
@Composable
fun ParticipantCard(
    modifier: Modifier,
    moreParticipants: Boolean,
    imageId: String?,
    imageLoader: ImageLoader,
    moreParticipantsCount: Int
) {
    Box(
        modifier = modifier
            .size(40.dp)
            .clip(CircleShape)
    ) {
        when {
            !moreParticipants -> {
                // A null imageId in a normal slot leaves the circle empty.
                if (imageId != null) {
                    // Requests the 64x64 activity stream thumbnail for imageId, shows a
                    // gender-neutral drawable if loading fails, and draws a 2 dp white ring so
                    // overlapping avatars stay apart.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = imageLoader.getThumbUrl(
                                url = imageId,
                                imageQualityPath = ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64
                            ),
                            error = painterResource(id = R.drawable.ic_gender_neutral)
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .border(2.dp, Color.White, CircleShape),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }

            else -> {
                // Counts above 999 are shown in whole thousands using integer division. For
                // example, 1500 gives 1+K and 999 gives 999+.
                val moreParticipantText = if (moreParticipantsCount > 999) {
                    "${moreParticipantsCount / 1000}+K"
                } else {
                    "$moreParticipantsCount+"
                }

                // Show remaining count
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = colorResource(R.color.bg_screen_secondary))
                        .border(2.dp, Color.White, CircleShape)
                ) {
                    // The count text is centred in the secondary-background circle in semibold
                    // small type.
                    GarsaTra(
                        text = moreParticipantText,
                        modifier = Modifier.align(Alignment.Center),
                        style = typography.bodySmall.copy(fontWeight = FontWeight.SemiBold),
                        color = colorResource(R.color.fg_text_secondary),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
