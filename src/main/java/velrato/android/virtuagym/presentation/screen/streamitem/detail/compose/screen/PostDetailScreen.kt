/*
 * Renders the detail screen of one stream post, with its comment list, a comment input row,
 * dialogs and bottom sheets, all driven by the state that PostDetailViewModel exposes. Each
 * composable reads the current state through subscribeToState(), and user actions go back as view
 * model calls that change that state and cause a recomposition. The typed comment lives in one
 * remembered TextFieldValue that PostDetailScreen creates and passes down to the input row, so the
 * emoji bar and the text field edit the same value. Which dialog or sheet appears is chosen only
 * by state.dialogType and state.bottomSheetType, and a sheet appears only while
 * state.isBottomSheetVisible is true.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.api.media.client.PollApiRepository
import velrato.android.common.domain.conversion.DateFormatter
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.bottomsheet.OptionsBottomSheetContent
import velrato.android.compose.components.AddedPhotoItem
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.edittext.RoundedBackgroundEditText
import velrato.android.compose.extensions.Keyboard
import velrato.android.compose.extensions.SetNavigationBarColor
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyboardAsState
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.navigation.DeeplinkHandler
import velrato.android.virtuagym.presentation.screen.home.community.view.UploadImageBottomSheetContent
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.PostDetailActivity
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.compose.model.PostDetailViewModel
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialog
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialog
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PostDetailScreen(
    viewModel: PostDetailViewModel,
    imageLoader: ImageLoader,
    deeplinkHandler: DeeplinkHandler,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,
    durationFormatter: DurationFormatter,
    userDetails: UserDetails,
    dateFormatter: DateFormatter,
    pollApiRepository: PollApiRepository
) {
    // The `as` cast throws if the hosting context is not a PostDetailActivity, so this screen can
    // only be composed inside that activity; the activity is used to finish the screen and for the
    // photo picker.
    val activity = LocalContext.current as PostDetailActivity
    // Read again on every recomposition; every branch below works from this snapshot.
    val state = viewModel.subscribeToState()

    // Remembered, so the typed text survives recompositions; it starts empty and is the single
    // source for the field, the emoji buttons and sending.
    val userInput = remember { mutableStateOf(TextFieldValue("")) }

    val focusRequester = remember { FocusRequester() }

    val keyboardController = LocalSoftwareKeyboardController.current
    // Worked out again each composition; the bottom sheets use it to hide the keyboard before they
    // open.
    val isKeyboardVisible = keyboardAsState().value == Keyboard.Opened

    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Drives the top bar's elevation, so a shadow appears only once content has moved under it.
    val listIsScrolled = remember { mutableStateOf(false) }
    // With skipPartiallyExpanded the sheets open straight to full height, with no half-open step.
    val scaffoldState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val accentColor = accentColor()
    val primaryColor = primaryColor()

    // Keyed on isScrollInProgress, the effect runs when a scroll starts and again when it stops,
    // not on every frame; for example, stopping at item 2 with offset 0 sets true, and coming back
    // to item 0 with offset 0 sets false.
    LaunchedEffect(listState.isScrollInProgress) {
        // True whenever the list is away from the top, including when it rests on an item
        // boundary.
        listIsScrolled.value = (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0)
    }

    // Decides once whether the input row at the bottom is shown
    val emojiRowVisibility = lazy { setUserInputRowVisibility(state) }

    SetNavigationBarColor(isDark = false)

    // A null email becomes an empty string; it is only shown in the EMAIL_VERIFICATION_SENT
    // dialog.
    val email = viewModel.userDetails.email.orEmpty()

    // The if/else chain shows at most one dialog at a time; any other dialog type shows none.
    if (state.dialogType == PostDetailViewModel.DialogType.EMAIL_NOT_VERIFIED) {
        // The text is the server's message of the refused action.
        EmailNotVerifiedDialog(accentColor,
            { viewModel.dismissDialog() },
            {
                // Runs in the composition's coroutine scope, so the work is cancelled if the
                // screen leaves composition.
                scope.launch {
                    // The dialog is cleared before the email request starts, so it does not stay
                    // open while the request runs.
                    viewModel.dismissDialog()
                    viewModel.sendVerificationEmail()
                }
            },
            state.errorMessage
            )
    } else if (state.dialogType == PostDetailViewModel.DialogType.EMAIL_VERIFICATION_SENT){
        // Shows the user's own address as the place the verification mail went to.
        EmailVerificationDialog(
            { viewModel.dismissDialog() },
            email,
            accentColor
        )
    } else if (state.dialogType == PostDetailViewModel.DialogType.EMAIL_VERIFICATION_FAILED){
        // Same dialog as EMAIL_VERIFICATION_SENT, but telling that the mail could not be sent.
        EmailVerificationDialog(
            { viewModel.dismissDialog() },
            stringResource(R.string.error_something_wrong_try_again),
            accentColor
        )
    } else if (state.dialogType == PostDetailViewModel.DialogType.CAMERA_PERMISSION_DENIED) {
        // Dismissing and the Settings button both reset the type to NONE; the Settings button
        // first opens the app's system settings, where the camera can be allowed.
        BrandAwareAlertDialog(
            titleRes = R.string.camera_permission_denied_title,
            onDismissRequest = { viewModel.dismissDialog() },
            dialogMainComponent = {
                Text(text = stringResource(R.string.camera_permission_denied_message))
            },
            confirmTextRes = R.string.settings,
            defaultColor = accentColor,
            onRightButtonClicked = {
                viewModel.externalActionHandler.openAppSettings()
                viewModel.dismissDialog()
            }
            )
    }
    // statusBarsPadding keeps the top bar clear of the status bar; the input row handles the
    // navigation bar and keyboard insets itself.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            VgTopAppBar(
                elevated = listIsScrolled.value,
                actions = PostDetailScreenPostDetailScreenClosure8x1(scope, viewModel, primaryColor),
                onBackNavigationButtonClicked = { activity.finish() }
            )
        },
        bottomBar = {
            Column {
                // The confirmation banner sits above the input row, and it still shows when
                // commenting is not allowed.
                Row(modifier = Modifier.fillMaxWidth()) {
                    // Dismissing passes null to showMessage, which clears
                    // state.confirmationMessage.
                    ConfirmationMessage(state.confirmationMessage, {
                        viewModel.showMessage(null)
                    })
                }

                // The Lazy is built again in each composition, so reading it here checks the
                // current state; the same object is also passed to the list content.
                if (emojiRowVisibility.value) {
                    // navigationBarsPadding plus imePadding lift the row above the system bar and
                    // the keyboard, and zIndex with the shadow keep it drawn over the list edge.
                    Surface(
                        modifier = Modifier
                            .navigationBarsPadding()
                            .imePadding()
                            .zIndex(1f)
                            .padding(top = contentSpacing()),
                        color = MaterialTheme.colorScheme.surface,
                        shadowElevation = 8.dp,
                        content = PostDetailScreenPostDetailScreenClosure9x1x2(
                            viewModel,
                            state,
                            userInput,
                            primaryColor,
                            keyboardController,
                            scope,
                            focusRequester
                        )
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.Center
    ) { innerPadding ->
        DisplayBottomSheet(
            state,
            scaffoldState,
            activity,
            viewModel,
            imageInteractor,
            permissionRequester,
            isKeyboardVisible,
            keyboardController,
            scope,
            accentColor
        )
        // Shown for as long as a comment post is loading; the same check disables the text field
        // and the send button in SendMessageComponent.
        if (state.postCommentApiResult is ApiResult.Loading) {
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                CircularLoadingDialog(
                    R.string.posting_comment,
                    accentColor
                )
            }
        }
        // innerPadding keeps the items clear of the top and bottom bars, and listState is shared
        // with the elevation effect above.
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            state = listState
        ) {
            // PostDetailListContent returns a block that is run on this LazyListScope, which is
            // how it adds its items to the list.
            PostDetailListContent(
                postDetailState = state,
                viewModel = viewModel,
                imageLoader = imageLoader,
                primaryColor = primaryColor,
                accentColor = accentColor,
                deeplinkHandler = deeplinkHandler,
                pollApiRepository = pollApiRepository,
                durationFormatter = durationFormatter,
                userDetails = userDetails,
                dateFormatter = dateFormatter,
                coroutineScope = scope,
                experimentCommentListEntryState = emojiRowVisibility
            ).invoke(this)
        }
    }
}

/**
 * The comment input row shows once the post is known (loaded, or handed in with the screen) and
 * allows comments.
 */
internal fun setUserInputRowVisibility(state: PostDetailState): Boolean {
    // The safe cast gives null for Loading or failed results, and only then does the item handed
    // in with the screen count.
    val loaded = state.socialUpdateApiResult as? ApiResult.Success<SocialUpdate>
    // A loaded post wins over the one carried by the stream item; for example, a Success whose
    // post forbids comments hides the row even if the stream item's post allows them.
    val socialUpdate = loaded?.data ?: state.streamItem?.socialUpdate
    // Null anywhere along the way yields false, so the row stays hidden until some post is known
    // to allow comments.
    return socialUpdate?.isCommentingAllowed == true
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun DisplayBottomSheet(
    state: PostDetailState,
    bottomSheetState: SheetState,
    activity: PostDetailActivity,
    viewModel: PostDetailViewModel,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,
    isKeyboardVisible: Boolean,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    accentColor: Color
) {
    // While the sheet is hidden nothing is composed, whatever bottomSheetType holds.
    if (state.isBottomSheetVisible) {
        when (state.bottomSheetType) {
            PostDetailViewModel.BottomSheetType.NONE -> {
                // A 1 dp spacer is all that is drawn when no sheet type is chosen.
                Spacer(modifier = Modifier.height(1.dp))
            }

            PostDetailViewModel.BottomSheetType.POST_OPTIONS -> {
                // This runs during composition, so the keyboard is hidden on any recomposition
                // where it is open while this sheet shows.
                if (isKeyboardVisible) {
                    keyboardController?.hide()
                }
                // Only the owner of an item that came from a message may delete it; everyone else can report it
                val isOwnMessage = state.isOwnPost &&
                    state.streamItem?.socialUpdate?.isDerivedFromMessage == true
                // Only one option is ever listed, so the sheet offers either deleting or
                // reporting, never both.
                val options = if (isOwnMessage) {
                    listOf(PostDetailViewModel.PostDetailBottomSheetOptions.DELETE)
                } else {
                    listOf(PostDetailViewModel.PostDetailBottomSheetOptions.REPORT)
                }
                // The one listed option is acted on as the owner decision picked it: delete for an
                // own message, else report; the sheet then hides before it is marked dismissed.
                OptionsBottomSheetContent(
                    bottomSheetState,
                    scope,
                    options,
                    { viewModel.dismissBottomSheet() },
                    BottomSheetAction(isOwnMessage, scope, viewModel, bottomSheetState)
                )
            }

            PostDetailViewModel.BottomSheetType.ADD_PHOTO_OPTIONS -> {
                if (isKeyboardVisible) {
                    keyboardController?.hide()
                }
                // Two sources are offered, the camera and the gallery, in that order.
                val options = arrayListOf(
                    SelectImageOptions.TAKE_PICTURE,
                    SelectImageOptions.PICK_FROM_GALLERY
                )
                // Taking a picture goes through the view model with the permission requester;
                // dismissing clears the sheet state.
                UploadImageBottomSheetContent(
                    imageInteractor,
                    options,
                    bottomSheetState,
                    { viewModel.onTakePictureClicked(activity, imageInteractor, permissionRequester) },
                    { viewModel.dismissBottomSheet() },
                    activity,
                    accentColor,
                    scope = scope
                )
            }
        }
    }
}

@Composable
internal fun InputImageTopPart(viewModel: PostDetailViewModel) {
    // Subscribes separately, so the thumbnails follow state.images even though the caller does not
    // pass the state.
    val state = viewModel.subscribeToState()

    Row(
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline1))
    ) {
        // The list is captured at composition, and both the remove and open actions below refer to
        // this snapshot.
        val imageUris = state.images
        // Removing a thumbnail writes a copy of the current state whose images omit that index;
        // for example, [a, b, c] with index 1 removed becomes [a, c].
        imageUris.forEachIndexed { index, uri ->
            AddedPhotoItem(
                uri,
                { viewModel.setState(viewModel.state.value.copy(images = imageUris.filterIndexed { i, _ -> i != index })) },
                Modifier
                    .padding(top = 8.dp, end = 8.dp, bottom = 8.dp)
                    .size(52.dp),
                Modifier
                    .padding(dimensionResource(id = R.dimen.label_spacing))
                    .size(20.dp),
                OpenImageViewerAction(viewModel, imageUris, index)
            )
        }
    }
    // A thin grey rule separates the thumbnails from the typed text below them.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
        thickness = 1.dp,
        color = colorResource(id = R.color.divider_grey)
    )
}

@Composable
internal fun QuickEmojiBar(
    userInput: MutableState<TextFieldValue>,
    modifier: Modifier,
    ){
    // Eight fixed entries, one button each, in this order.
    val emojis = listOf(
        "❤️", // Heart
        "\uD83D\uDD25", // Fire
        "\uD83D\uDC4F", // Clap
        "\uD83D\uDE4C", // Celebration
        "\uD83D\uDCAA", // Strength
        "\uD83D\uDE2E", // Wow
        "\uD83D\uDE02", // Tears of joy
        "\uD83D\uDE0D" // Heart eyes
    )

    // Each entry gets an equal weighted column, so the eight buttons share the row width evenly.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        emojis.forEach{
            Column(
                modifier = Modifier.weight(weight = 1F),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both branches end the same way: the emoji is appended and the cursor is
                // collapsed at the end of the text; for example, text "Hi" plus the entry written
                // as two UTF-16 escapes gives length 4 and a cursor at 4.
                IconButton(onClick = {
                    if(userInput.value.text.isEmpty()){
                        val appendedEmoji = "$it"
                        userInput.value = TextFieldValue(
                            text = userInput.value.text + appendedEmoji,
                            selection = TextRange(appendedEmoji.length)
                        )
                    }else{
                        val appendedEmoji = userInput.value.text + "$it"
                        userInput.value = TextFieldValue(
                            text = appendedEmoji,
                            selection = TextRange(appendedEmoji.length)
                        )
                    }
                },
                    content = PostDetailScreenQuickEmojiBarClosure(it)
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SendMessageComponent(
    userInput: MutableState<TextFieldValue>,
    viewModel: PostDetailViewModel,
    primaryColor: Color,
    keyboardController: SoftwareKeyboardController?,
    scope: CoroutineScope,
    focusRequester: FocusRequester,
    modifier: Modifier,
    ){
    // Reads state itself, so sending status, images and item type stay current inside this row.
    val state = viewModel.subscribeToState()

    val startMargin = dimensionResource(id = R.dimen.keyline1_minus_4dp)

    val endMargin = dimensionResource(id = R.dimen.keyline1)
    val bottomMargin = dimensionResource(id = R.dimen.keyline1)

    // The caller's modifier comes first, and these margins are added inside it.
    val rowModifier = modifier.padding(
        start = startMargin,
        end = endMargin,
        bottom = bottomMargin
    )
    // The effect body is restarted each time postCommentApiResult changes, and it receives the
    // state, the input and the view model at that moment.
    LaunchedEffect(
        state.postCommentApiResult,
        PostDetailScreenSendMessageComponentClosure1x1x1(state, userInput, viewModel)
    )
    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The add-photo button exists only for MESSAGE items and only when at least one image is
        // allowed.
        if(state.streamItemType == StreamItem.Type.MESSAGE && viewModel.maxImageCount > 0){
            // The count comes from viewModel.state.value; for example, with maxImageCount 3 and
            // three images attached, the button is disabled and drawn in the neutral color.
            val isAddPhotoEnabled = viewModel.state.value.images.size < viewModel.maxImageCount
            val addPhotoColor = if (isAddPhotoEnabled) primaryColor else colorResource(id = R.color.neutral)
            IconButton(
                enabled = isAddPhotoEnabled,
                onClick = {scope.launch {
                    viewModel.showBottomSheet(PostDetailViewModel.BottomSheetType.ADD_PHOTO_OPTIONS)
                }},
                content = PostDetailScreenSendMessageComponentClosure1x3(addPhotoColor),
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .padding(
                        bottom = dimensionResource(id = R.dimen.content_spacing)
                    )
            )
        }

        val imageUris = state.images
        // Thumbnails appear inside the field only when at least one image is attached; otherwise
        // no leading content is passed.
        val topContent = if (imageUris.isNotEmpty()) {
            PostDetailScreenSendMessageComponentClosure1x4(viewModel)
        } else {
            null
        }

        // While a post is in flight, the field is disabled and sending is blocked, so the same
        // text cannot be edited or sent twice.
        val isSending = state.postCommentApiResult is ApiResult.Loading

        // The field grows up to three lines and then scrolls, and it writes every edit back into
        // the shared userInput.
        RoundedBackgroundEditText(
            modifier = Modifier
                .weight(weight = 1F)
                .padding(start = dimensionResource(id = R.dimen.label_spacing))
                .border(
                    border = BorderStroke(
                        width = 1.dp,
                        color = colorResource(id = R.color.divider_grey)
                    ),
                    shape = RoundedCornerShape(
                        CornerSize(dimensionResource(id = R.dimen.input_spacing))
                    )
                ),
            inputValue = userInput,
            placeholder = stringResource(id = R.string.write_a_comment),
            enabled = !isSending,
            singleLine = false,
            maxLines = 3,
            backgroundColor = colorResource(id = R.color.white),
            focusRequester = focusRequester,
            leadingContent = topContent,
            onValueChange = {
                userInput.value = it
            }
        )

        // Sending needs non-blank text or an image, and no post in flight; for example, "  " with
        // no images is disabled, blank text with one image is enabled, and anything while loading
        // is disabled.
        val isSendEnabled = !(userInput.value.text.isBlank() && imageUris.isEmpty()) && !isSending

        // Providing null for the ripple configuration removes the press ripple while sending is
        // disabled, so the button gives no touch feedback.
        CompositionLocalProvider(
            LocalRippleConfiguration provides if (isSendEnabled) LocalRippleConfiguration.current else null,
            content = PostDetailScreenSendMessageComponentClosure1x6(
                isSendEnabled,
                primaryColor,
                this,
                keyboardController,
                userInput,
                scope,
                viewModel
            )
        )
    }
}
