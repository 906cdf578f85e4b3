/*
 * Builds the compose-post screen in Jetpack Compose from a view model's state: a dialog picked by
 * the dialog type, a top bar, an author header with an audience selector, a text field, an image
 * area and a loading overlay. Each composable here reads the state through subscribeToState and
 * sends user actions back through calls such as setState, showBottomSheet, dismissBottomSheet and
 * dismissDialog, so the view model alone decides which sheet, dialog or image section appears. On
 * first composition the screen focuses the text field and then shows the keyboard. A bottom sheet
 * hides the keyboard while it is shown.
 */
package velrato.android.virtuagym.presentation.screen.composepost.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.extensions.Keyboard
import velrato.android.compose.extensions.SetStatusBarColor
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.extensions.keyboardAsState
import velrato.android.compose.interactivecards.ConfirmationMessage
import velrato.android.compose.theme.typography
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.BottomSheetType
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.DialogType
import kotlinx.coroutines.launch
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.virtuagym.presentation.screen.composepost.components.StaffLabel
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState
import velrato.android.virtuagym.presentation.screen.composepost.model.ComposePostState.ComposePostOptions
import velrato.android.virtuagym.presentation.screen.home.community.view.UploadImageBottomSheetContent
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailNotVerifiedDialog
import velrato.android.virtuagym.presentation.widget.dialog.social.EmailVerificationDialog
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Top-level screen that must run inside a ComposePostActivity. It picks at most one dialog, builds
 * the Scaffold and places the bottom sheet, the content column and the loading overlay inside it.
 */
@Suppress("LongMethod", "CyclomaticComplexMethod")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComposePostScreen(
    viewModel: ComposePostViewModel,
    imageLoader: ImageLoader,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester
) {
    // The cast throws ClassCastException unless the composition's context is a
    // ComposePostActivity; the activity is later used to finish the screen, to read string
    // resources and as the bottom sheet's host.
    val context = LocalContext.current as ComposePostActivity
    val state = viewModel.subscribeToState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    // True only while keyboardAsState reports Keyboard.Opened; DisplayBottomSheet uses it to call
    // hide only when the keyboard is actually up.
    val isKeyboardOpen = keyboardAsState().value == Keyboard.Opened
    val coroutineScope = rememberCoroutineScope()
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    // With skipPartiallyExpanded set, the sheet has no half-height stop and is either fully
    // expanded or hidden.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    SetStatusBarColor(R.color.bg_screen_primary)
    // Built as an ArrayList because DisplayBottomSheet declares that exact parameter type; it is
    // rebuilt on every recomposition, not remembered.
    val imageSheetOptions = arrayListOf(SelectImageOptions.TAKE_PICTURE, SelectImageOptions.PICK_FROM_GALLERY)
    // The same list is passed to the sheet as its rows and to BottomSheetOptionClickHandler, so
    // both see the options in this order.
    val composePostOptions = listOf(
        ComposePostOptions.POST_ON_MY_TIMELINE,
        ComposePostOptions.POST_TO_MY_FRIEND,
        ComposePostOptions.POST_IN_A_GROUP
    )

    // Keyed on canUserPostImage, so the block is cancelled and started again each time that flag
    // changes.
    LaunchedEffect(
        key1 = state.canUserPostImage,
        block = ComposePostScreenComposePostScreenClosure1x1(state, viewModel, context)
    )

    // The constant key runs this once per entry into composition. requestFocus needs the
    // FocusRequester attached through Modifier.focusRequester in ComposePostTextInput, which holds
    // by the time a LaunchedEffect runs; the 150 ms delay separates taking focus from asking for
    // the keyboard.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
        delay(150)
        keyboardController?.show()
    }

    // Only one dialog can show at a time because the branch is chosen from the single dialogType
    // value.
    when (state.dialogType) {
        DialogType.CAMERA_PERMISSION_DENIED -> {
            // The confirm action dismisses the dialog and opens this app's system settings page.
            BrandAwareAlertDialog(
                titleRes = R.string.camera_permission_denied_title,
                onDismissRequest = { viewModel.dismissDialog() },
                dialogMainComponent = {
                    Text(text = stringResource(R.string.camera_permission_denied_message))
                },
                confirmTextRes = R.string.settings,
                defaultColor = primaryColor,
                onRightButtonClicked = {
                    viewModel.dismissDialog()
                    viewModel.externalActionHandler.openAppSettings()
                }
            )
        }

        // The right button launches the suspending sendVerificationEmail in the screen's coroutine
        // scope, so the call is cancelled if the screen leaves composition first.
        DialogType.EMAIL_NOT_VERIFIED -> {
            EmailNotVerifiedDialog(
                color = primaryColor,
                onDismiss = { viewModel.dismissDialog() },
                onRightButtonClick = { coroutineScope.launch { viewModel.sendVerificationEmail() } },
                text = state.errorMessage
            )
        }

        // Shows the state's errorMessage, while the EMAIL_VERIFICATION_SENT branch below reuses
        // this dialog with a fixed resource string.
        DialogType.EMAIL_VERIFICATION_FAILED -> {
            EmailVerificationDialog(
                onDismiss = { viewModel.dismissDialog() },
                text = state.errorMessage,
                color = primaryColor
            )
        }

        DialogType.EMAIL_VERIFICATION_SENT -> {
            EmailVerificationDialog(
                onDismiss = { viewModel.dismissDialog() },
                text = stringResource(R.string.email_sent_confirmation),
                color = primaryColor
            )
        }

        else -> {
            // For every other dialog type, the generic send-error dialog appears only when sending
            // failed and errorMessage is empty; a failed send with a non-empty message shows
            // nothing from this branch.
            if (state.sendMessageApiResult is ApiResult.Error && state.errorMessage.isEmpty()) {
                // The dismiss button is hidden, so the right button and outside dismissal are the
                // only ways out, and both call dismissDialog.
                BrandAwareAlertDialog(
                    titleRes = R.string.error,
                    onDismissRequest = { viewModel.dismissDialog() },
                    dialogMainComponent = {
                        Text(
                            text = context.resources.getString(R.string.social_sending_post_error),
                            color = colorResource(R.color.fg_text_primary)
                        )
                    },
                    hideDismissButton = true,
                    defaultColor = primaryColor,
                    onRightButtonClicked = { viewModel.dismissDialog() }
                )
            }
        }
    }
    // The system bars are padded on the Scaffold, so the column below only applies the scaffold
    // content padding.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            VgTopAppBar(
                iconRes = R.drawable.ic_clear_black_24dp,
                actions = ComposePostScreenComposePostScreenClosure12x1(
                    viewModel,
                    coroutineScope,
                    keyboardController,
                    accentColor
                ),
                onBackNavigationButtonClicked = {
                    context.finish()
                }
            )
        },
        bottomBar = {
            if (!state.canUserPostImage && state.hasTargetAudienceChanged) {
                // The bar appears only when image posting is not allowed and the audience has
                // changed; dismissing the message calls dismissBottomSheet, not dismissDialog.
                Box(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    ConfirmationMessage(
                        messageToShow = state.confirmationMessage,
                        dismissConfirmation = {
                            viewModel.dismissBottomSheet()
                        }
                    )
                }
            }
        },
    ) { paddingValues ->
        DisplayBottomSheet(
            viewModel = viewModel,
            state = state,
            bottomSheetState = modalBottomSheetState,
            activity = context,
            permissionRequester = permissionRequester,
            imageInteractor = imageInteractor,
            imageSheetOptions = imageSheetOptions,
            keyboardController = keyboardController,
            isKeyboardOpen = isKeyboardOpen,
            scope = coroutineScope,
            selectPostOptionList = composePostOptions,
            accentColor = primaryColor
        )
        // Children stack top to bottom as header, text input and, only when canUserPostImage is
        // true, the image area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ComposePostHeader(viewModel, imageLoader, accentColor)
            ComposePostTextInput(viewModel, focusRequester)
            if (state.canUserPostImage) {
                ComposePostAddImage(viewModel, accentColor)
            }
        }
        // Declared after the column, so while the send result is Loading this full-size box draws
        // over the content.
        if (state.sendMessageApiResult == ApiResult.Loading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                CircularLoadingDialog(
                    message = R.string.social_sending_post,
                    color = primaryColor
                )
            }
        }
    }
}

/**
 * Shows a sheet only while isBottomSheetVisible is true, choosing the content from
 * bottomSheetType; any other type draws nothing. The accentColor parameter receives the screen's
 * primary colour, so sheet icons use it rather than the header's accent colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    viewModel: ComposePostViewModel,
    state: ComposePostState,
    bottomSheetState: SheetState,
    activity: ComposePostActivity,
    permissionRequester: PermissionRequester,
    imageInteractor: FitnessImageInteractor,
    imageSheetOptions: ArrayList<SelectImageOptions>,
    keyboardController: SoftwareKeyboardController?,
    isKeyboardOpen: Boolean,
    scope: CoroutineScope,
    selectPostOptionList: List<ComposePostOptions>,
    accentColor: Color
) {
    if (state.isBottomSheetVisible) {
        when (state.bottomSheetType) {
            BottomSheetType.ADD_PHOTO_OPTIONS -> {
                // hide is called during composition, so it runs again on any recomposition while
                // this sheet is showing and the keyboard reports open.
                if (isKeyboardOpen) {
                    keyboardController?.hide()
                }
                // Only the camera choice is routed through here: each pick builds a new
                // ComposePostImagePickAction from the activity, interactor, permission requester
                // and view model and invokes it at once.
                UploadImageBottomSheetContent(
                    imageInteractor = imageInteractor,
                    imageList = imageSheetOptions,
                    bottomSheetState = bottomSheetState,
                    onCameraOptionPicked = {
                        ComposePostImagePickAction(activity, imageInteractor, permissionRequester, viewModel).invoke()
                    },
                    onDismissRequest = { viewModel.dismissBottomSheet() },
                    activity = activity,
                    iconTint = accentColor,
                    scope = scope
                )
            }

            BottomSheetType.CHANGE_POST_OPTION -> {
                if (isKeyboardOpen) {
                    keyboardController?.hide()
                }
                // The click handler gets the same options list, scope and sheet state as the
                // content, so it can act on the clicked option and on the sheet itself.
                ComposePostOptionBottomSheetContent(
                    options = selectPostOptionList,
                    bottomSheetState = bottomSheetState,
                    color = accentColor,
                    onDismissRequest = { viewModel.dismissBottomSheet() },
                    onItemClicked = BottomSheetOptionClickHandler(
                        options = selectPostOptionList,
                        viewModel = viewModel,
                        scope = scope,
                        sheetState = bottomSheetState
                    )
                )
            }

            else -> {
                // no-op
            }
        }
    }
}

/**
 * Draws the author's avatar, display name, an optional staff label and the audience selector row.
 * It reads its own state snapshot instead of taking one as a parameter.
 */
@Composable
fun ComposePostHeader(
    viewModel: ComposePostViewModel,
    imageLoader: ImageLoader,
    accentColor: Color
) {
    val state = viewModel.subscribeToState()
    Row(
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The avatar loads a 220 by 220 thumbnail URL and falls back to the neutral icon both
        // while loading and on error; Color.Unspecified stops Icon from tinting the photo with the
        // content colour.
        Icon(
            painter = rememberAsyncImagePainter(
                model = imageLoader.getThumbUrl(
                    viewModel.userDetails.avatarUrl,
                    ImageQualityPath.PROFILE_PICTURE_THUMB_220_220
                ),
                error = painterResource(R.drawable.ic_gender_neutral),
                placeholder = painterResource(R.drawable.ic_gender_neutral),
                contentScale = ContentScale.Crop
            ),
            contentDescription = "profile_photo_action",
            modifier = Modifier
                .size(50.dp)
                .aspectRatio(1f)
                .clip(CircleShape),
            tint = Color.Unspecified
        )
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(id = R.dimen.keyline1)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = dimensionResource(R.dimen.label_spacing)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = viewModel.userDetails.displayName,
                        modifier = Modifier
                            .wrapContentWidth(align = Alignment.Start)
                            .padding(
                                end = dimensionResource(R.dimen.label_spacing)
                            ),
                        color = colorResource(R.color.fg_text_primary),
                        style = typography.headlineMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // The staff label is drawn next to the name only when the user is a staff
                    // member of the selected group.
                    if (state.isStaffMemberOfSelectedGroup) {
                        StaffLabel(
                            color = accentColor,
                            modifier = Modifier.padding(end = dimensionResource(R.dimen.keyline1_minus_4dp))
                        )
                    }
                }
                // The selector is drawn in the accent colour when the audience can be changed and
                // in the secondary text colour otherwise, and the clickable below is disabled in
                // the same case, so the grey look matches a row that ignores taps.
                val textAndDrawableColor = if (state.canUserChangeTargetAudience) {
                    accentColor
                } else {
                    colorResource(R.color.fg_text_secondary)
                }
                Row(
                    modifier = Modifier.clickable(enabled = state.canUserChangeTargetAudience) {
                        viewModel.showBottomSheet(BottomSheetType.CHANGE_POST_OPTION)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Icon(
                        painter = painterResource(id = state.postOption.imageResId),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = textAndDrawableColor
                    )
                    // A non-null recipient name takes the place of the option's own label; for
                    // example, with no recipient the text comes from postOption.textResId.
                    Text(
                        text = state.postRecipientName ?: stringResource(id = state.postOption.textResId),
                        modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.label_spacing)),
                        color = textAndDrawableColor,
                        style = typography.bodyMedium.copy(
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.ic_dropdown),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = textAndDrawableColor
                    )
                }
            }
        }
    }
}

/**
 * Keeps the typed text in a remembered local value that always starts empty, not read back from
 * the view model, and copies each change into the view model's state.
 */
@Composable
fun ComposePostTextInput(
    viewModel: ComposePostViewModel,
    focusRequester: FocusRequester
) {
    var textState by remember { mutableStateOf(value = TextFieldValue(text = "")) }
    val hintText = stringResource(id = R.string.whats_on_your_mind)
    var isHintDisplayed by remember { mutableStateOf(true) }
    // Each edit copies the view model's current state with only text replaced, so other fields are
    // kept as they are at that moment. The hint flag follows emptiness: typing "a" hides the hint
    // and deleting it shows the hint again.
    BasicTextField(
        value = textState.text,
        onValueChange = {
            textState = TextFieldValue(text = it)
            viewModel.setState(viewModel.state.value.copy(text = it))
            isHintDisplayed = it.isEmpty()
        },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
            .padding(dimensionResource(R.dimen.keyline1)),
        textStyle = typography.headlineSmall,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences
        ),
        keyboardActions = KeyboardActions(
            onDone = { focusRequester.freeFocus() },
        ),
        decorationBox = { innerTextField ->
            Box {
                // The hint is drawn in the same Box as the field, so the two overlap. The hint
                // uses headlineMedium while typed text uses headlineSmall.
                if (isHintDisplayed) {
                    Text(
                        text = hintText,
                        color = colorResource(R.color.fg_text_secondary),
                        style = typography.headlineMedium
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * With at least one image the horizontal photo list is shown; with none, a full-width add tile
 * opens the ADD_PHOTO_OPTIONS sheet.
 */
@Composable
fun ComposePostAddImage(
    viewModel: ComposePostViewModel,
    accentColor: Color
) {
    val state = viewModel.subscribeToState()
    if (state.images.isNotEmpty()) {
        AddedPhotosList(viewModel, accentColor)
    } else {
        AddPhotoView(accentColor, { viewModel.showBottomSheet(BottomSheetType.ADD_PHOTO_OPTIONS) }, true)
    }
}

/**
 * With isExpanded the card fills the width between keyline paddings; otherwise it is a fixed 132
 * dp square with only end padding. Clipping comes before clickable, so the touch ripple stays
 * inside the rounded corners.
 */
@Composable
fun AddPhotoView(
    colorInt: Color,
    onAddPhotoClicked: () -> Unit,
    isExpanded: Boolean
) {
    Card(
        modifier = if (isExpanded) {
            Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.keyline1))
        } else {
            Modifier
                .padding(end = dimensionResource(id = R.dimen.keyline1))
                .size(132.dp)
        }
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.keyline1)))
            .clickable { onAddPhotoClicked() },
        colors = CardDefaults.cardColors(
            containerColor = colorResource(
                id = R.color.bg_screen_secondary
            )
        ),
        content = ComposePostScreenAddPhotoViewClosure(colorInt)
    )
}

/**
 * A horizontal list of the added images whose start padding depends on how far it has been
 * scrolled.
 */
@Composable
fun AddedPhotosList(
    viewModel: ComposePostViewModel,
    accentColor: Color
) {
    val lazyListState = rememberLazyListState()
    val state = viewModel.subscribeToState()
    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every scroll offset change.
    val firstVisibleItemIndex by remember {
        derivedStateOf {
            lazyListState.firstVisibleItemIndex
        }
    }
    // At index 0 the row keeps keyline1 start padding; from index 1 onward the padding drops to 0
    // dp, and animateContentSize animates that size change.
    val shouldApplyPaddingStart = firstVisibleItemIndex > 0
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(start = if (shouldApplyPaddingStart) 0.dp else dimensionResource(R.dimen.keyline1))
            .background(colorResource(id = R.color.bg_screen_primary)),
        state = lazyListState
    ) {
        // The list items come from AddedPhotosRowBuilder, invoked with this LazyListScope as its
        // receiver.
        AddedPhotosRowBuilder(state, viewModel, accentColor).invoke(this)
    }
}
