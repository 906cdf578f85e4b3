/*
 * Draws the edit-profile screen: a top bar with a close icon and a save action, a card for the
 * cover image and avatar, a card with username and names, a privacy row, and around them dialogs,
 * an image-source bottom sheet and a loading overlay. Each composable reads state from
 * EditProfileViewModel.subscribeToState() and reports taps through viewModel.sendAction, or
 * through direct view-model calls for name edits and the camera option. Which dialog shows is
 * picked by state.dialogState, and the sheet by isBottomSheetVisible together with
 * bottomSheetState, so the view model decides what is on screen.
 */
package velrato.android.virtuagym.presentation.screen.profile.edit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import velrato.android.common.data.image.SelectImageOptions
import velrato.android.common.presentation.permission.PermissionRequester
import velrato.android.compose.dialog.BrandAwareAlertDialog
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.extensions.clickableWithClickGuard
import velrato.android.compose.extensions.contentSpacing
import velrato.android.compose.extensions.keyline1
import velrato.android.compose.extensions.keyline1Minus4Dp
import velrato.android.compose.extensions.keyline1Plus8Dp
import velrato.android.compose.extensions.labelSpacing
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.compose.trailing.TrailingTextAndChevron
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.presentation.screen.home.community.view.UploadImageBottomSheetContent
import velrato.android.virtuagym.presentation.screen.profile.model.EditProfileState
import velrato.android.virtuagym.presentation.screen.streamitem.detail.FitnessImageInteractor
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Root composable of the screen; it collects the shared pieces (activity, state, coroutine scope,
 * sheet state, colors) once and hands them down to the cards and the bottom sheet.
 */
@Composable
internal fun EditProfileScreen(
    viewModel: EditProfileViewModel,
    imageInteractor: FitnessImageInteractor,
    permissionRequester: PermissionRequester,

    ) {
    // The cast throws ClassCastException unless the screen is hosted directly in
    // EditProfileActivity, so it must only be set inside that activity.
    val activity = LocalContext.current as EditProfileActivity
    val state = viewModel.subscribeToState()
    val scope = rememberCoroutineScope()
    // The order here is the order passed to the sheet: take picture first, then pick from gallery;
    // the list is rebuilt on each composition.
    val imageList = arrayListOf<SelectImageOptions>(SelectImageOptions.TAKE_PICTURE, SelectImageOptions.PICK_FROM_GALLERY)
    // With skipPartiallyExpanded the sheet has no half-height stop and moves only between hidden
    // and fully expanded.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The accent color is kept under this name and reused as the dialog default color, the privacy
    // icon tint, the sheet icon tint and the loading dialog color.
    val profileId = accentColor()
    val tint = primaryColor()

    // At most one dialog is shown per composition; any dialogState not matched below, including a
    // none-like value, draws nothing.
    when (state.dialogState) {
        // The right button sends OnSettingsPermissionCamera, and dismissing sends
        // OnCancelActionClicked, so both exits go back through the view model.
        EditProfileState.DialogState.PERMISSION_DENIED -> {
            BrandAwareAlertDialog(
                titleRes = R.string.camera_permission_denied_title,
                onRightButtonClicked = { viewModel.sendAction(EditProfileAction.OnSettingsPermissionCamera) },
                dialogMainComponent = { Text(text = stringResource(id = R.string.camera_permission_denied_description)) },
                confirmTextRes = R.string.settings,
                defaultColor = profileId,
                onDismissRequest = { viewModel.sendAction(EditProfileAction.OnCancelActionClicked) },
            )
        }
        // The body text is state.errorMessage, and the dismiss button is hidden, so the user
        // closes it only with the right button (OnOkClicked) or by dismissing the dialog
        // (OnCloseErrorDialog).
        EditProfileState.DialogState.FULL_NAME_ERROR -> {
            BrandAwareAlertDialog(
                titleRes = R.string.error,
                onRightButtonClicked = { viewModel.sendAction(EditProfileAction.OnOkClicked) },
                dialogMainComponent = {
                    Text(
                        text = state.errorMessage,
                        modifier = Modifier.padding(dimensionResource(id = R.dimen.content_spacing)),
                        color = colorResource(id = R.color.fg_text_primary),
                    )
                },
                hideDismissButton = true,
                onDismissRequest = { viewModel.sendAction(EditProfileAction.OnCloseErrorDialog) },
            )
        }
        // The three name dialogs share one composable, differing only in the current value, the
        // label resource and the update callback; cancelling always goes to onCancelClicked.
        EditProfileState.DialogState.CHANGE_FIRST_NAME -> {
            EditUserInfoDialog(state.firstName, R.string.first_name, tint, viewModel::onCancelClicked, viewModel::onFirstNameUpdated)
        }
        EditProfileState.DialogState.CHANGE_LAST_NAME -> {
            EditUserInfoDialog(state.lastName, R.string.last_name, tint, viewModel::onCancelClicked, viewModel::onLastNameUpdated)
        }
        EditProfileState.DialogState.CHANGE_USER_NAME -> {
            EditUserInfoDialog(state.username, R.string.username, tint, viewModel::onCancelClicked, viewModel::onUserNameUpdated)
        }
        else -> {
        }
    }
    // The Scaffold's padding values are applied only to the card Column; the bottom sheet and the
    // loading overlay are composed in the same content block without them.
    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.edit_profile),
                iconRes = R.drawable.ic_clear_black_24dp,
                // The close icon takes the place of the back arrow.
                onBackNavigationButtonClicked = { activity.onBackPressed() },
                actions = {
                    TextButton(
                        modifier = Modifier
                            .padding(end = labelSpacing())
                            .animateContentSize(),
                        onClick = {
                            scope.launch {
                                // OnSaveClicked carries the activity with it and is sent from a
                                // coroutine in the screen's remembered scope.
                                viewModel.sendAction(EditProfileAction.OnSaveClicked(activity))
                            }
                        }, content = {
                            AnimatedVisibility(
                                visible = state.hasUserDataChanged,
                            ) {
                                // Only the label is animated in and out by hasUserDataChanged; the
                                // TextButton around it stays composed, and animateContentSize lets
                                // its width follow the label.
                                Text(
                                    text = stringResource(id = R.string.save),
                                    color = tint,
                                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                                )
                            }
                        }
                    )
                },
            )
        },
    ) { paddingValues ->
        DisplayBottomSheet(
            viewModel,
            state,
            bottomSheetState,
            activity,
            permissionRequester,
            imageInteractor,
            imageList,
            profileId,
            scope,
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
        ) {
            // The three cards stack top to bottom in this order: images, name fields, privacy.
            EditImageCard(viewModel, tint)
            EditNameCard(viewModel)
            EditPrivacySettingsCard(viewModel, profileId)
        }

        // Composed after the Column, so the full-size loading box is drawn on top of the cards
        // while isLoading is true.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularLoadingDialog(
                    R.string.please_wait,
                    profileId,
                )
            }
        }
    }
}

/**
 * Shows the cover banner with the avatar centered over it and a caption row below; it reads state
 * itself instead of taking it from the caller.
 */
@Composable
fun EditImageCard(viewModel: EditProfileViewModel, tint: Color) {
    val state = viewModel.subscribeToState()
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = keyline1()),
        elevation = CardDefaults.cardElevation(defaultElevation = labelSpacing()),
        shape = RoundedCornerShape(keyline1()),
    ) {
        // The whole card body sends OnChangeCoverClicked; the avatar and its badge have their own
        // clickable modifiers, and the innermost clickable takes the tap, so tapping them sends
        // the avatar action instead.
        Column(
            modifier = Modifier.clickableWithClickGuard { viewModel.sendAction(EditProfileAction.OnChangeCoverClicked) },
        ) {
            Box {
                // The cover area is 2.5 times as wide as it is tall; on a card 360dp wide it is
                // 144dp high.
                Box(modifier = Modifier.aspectRatio(2.5f)) {
                    var coverModifier: Modifier = Modifier.fillMaxSize()
                    // Blur the placeholder while no cover image is set
                    if (state.userCover.isBlank()) {
                        coverModifier = coverModifier.blur(radiusX = 15.dp, radiusY = 15.dp)
                    }
                    // Both the placeholder and the error painter are the same group drawable, so a
                    // loading or failed cover looks the same.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = state.userCover,
                            placeholder = painterResource(id = R.drawable.placeholder_group),
                            error = painterResource(id = R.drawable.placeholder_group),
                        ),
                        contentDescription = null,
                        modifier = coverModifier,
                        contentScale = ContentScale.Crop,
                    )
                    // Drawn after the image in the same Box, so this full-size tinted layer sits
                    // over the cover and dims it under the avatar.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(colorResource(id = R.color.black_fourty_percent_alpha)),
                    )
                }
                // Placed by Alignment.Center in the outer Box, which sizes to the cover area, so
                // the avatar overlaps the middle of the banner.
                Box(modifier = Modifier.align(Alignment.Center)) {
                    // Modifier order matters: the border is drawn on the 128dp bounds first, then
                    // clip makes the click ripple and the background behind the picture circular.
                    Image(
                        painter = rememberAsyncImagePainter(
                            model = state.userAvatar,
                            placeholder = painterResource(id = R.drawable.ic_gender_neutral),
                            error = painterResource(id = R.drawable.ic_gender_neutral),
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .border(2.dp, colorResource(id = R.color.bg_screen_primary), CircleShape)
                            .size(128.dp)
                            .clip(CircleShape)
                            .clickableWithClickGuard { viewModel.sendAction(EditProfileAction.OnChangeAvatarClicked) }
                            .background(colorResource(id = R.color.bg_screen_primary)),
                        contentScale = ContentScale.Crop,
                    )
                    // Aligned BottomEnd inside the Box that wraps the 128dp avatar, so this 32dp
                    // white circle sits at the avatar's lower-right corner and sends the same
                    // action as the avatar.
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .align(Alignment.BottomEnd)
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickableWithClickGuard { viewModel.sendAction(EditProfileAction.OnChangeAvatarClicked) },
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_edit),
                            contentDescription = null,
                            modifier = Modifier
                                .size(keyline1Minus4Dp())
                                .align(Alignment.Center),
                            tint = tint,
                        )
                    }
                }
            }
            // This caption row has no clickable of its own, so a tap on it falls through to the
            // card body and changes the cover.
            Row(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = stringResource(id = R.string.profile_banner),
                    modifier = Modifier
                        .padding(vertical = contentSpacing())
                        .padding(start = keyline1()),
                    style = typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold),
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_edit),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = contentSpacing())
                        .padding(end = keyline1())
                        .size(20.dp)
                        .align(Alignment.CenterVertically),
                    tint = tint,
                )
            }
        }
    }
}

/**
 * Lists username, first name and last name, each showing its current value from state as trailing
 * text; the screen opens EditUserInfoDialog once dialogState becomes the matching CHANGE_ value.
 */
@Composable
fun EditNameCard(viewModel: EditProfileViewModel) {
    Column {
        Text(
            text = stringResource(id = R.string.about),
            style = typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.padding(top = keyline1(), start = keyline1()),
        )
        // State is read here, after the heading, and the trailing lambdas capture it, so each row
        // shows the value from this composition.
        val state = viewModel.subscribeToState()
        SettingsListCard(
            listOf(
                SettingsOption(
                    labelRes = R.string.username,
                    textStyle = typography.bodyMedium,
                    onClick = { viewModel.sendAction(EditProfileAction.OnUserNameClicked) },
                    trailing = { TrailingTextAndChevron(state.username) },
                ),
                SettingsOption(
                    labelRes = R.string.first_name,
                    textStyle = typography.bodyMedium,
                    onClick = { viewModel.sendAction(EditProfileAction.OnFirstNameClicked) },
                    trailing = { TrailingTextAndChevron(state.firstName) },
                ),
                SettingsOption(
                    labelRes = R.string.last_name,
                    textStyle = typography.bodyMedium,
                    onClick = { viewModel.sendAction(EditProfileAction.OnLastNameClicked) },
                    trailing = { TrailingTextAndChevron(state.lastName) },
                ),
            ),
            modifier = Modifier.padding(top = keyline1Plus8Dp()),
        )
    }
}

/**
 * A single-row card whose icon is tinted with the color passed in (the screen passes its accent
 * color); tapping sends OnPrivacySettingsClicked.
 */
@Composable
fun EditPrivacySettingsCard(viewModel: EditProfileViewModel, iconTint: Color) {
    SettingsListCard(
        listOf(
            SettingsOption(
                iconRes = R.drawable.ic_lock,
                color = iconTint,
                labelRes = R.string.privacy,
                titleWeight = FontWeight.Bold,
                onClick = { viewModel.sendAction(EditProfileAction.OnPrivacySettingsClicked) },
                trailing = { TrailingTextAndChevron("") },
            ),
        ),
        modifier = Modifier.padding(top = keyline1()),
    )
}

/**
 * Shows the image-source sheet only when the sheet is visible and set to change the avatar or the
 * cover; both cases get the same content, and any other sheet state draws nothing.
 */
@Composable
fun DisplayBottomSheet(
    viewModel: EditProfileViewModel,
    state: EditProfileState,
    bottomSheetState: SheetState,
    activity: EditProfileActivity,
    permissionRequester: PermissionRequester,
    imageInteractor: FitnessImageInteractor,
    imageList: ArrayList<SelectImageOptions>,
    profileId: Color,
    scope: CoroutineScope,
) {
    if (state.isBottomSheetVisible &&
        (
            state.bottomSheetState == EditProfileState.BottomSheetState.CHANGE_AVATAR ||
                state.bottomSheetState == EditProfileState.BottomSheetState.CHANGE_COVER
            )
    ) {
        // Choosing the camera calls viewModel.checkPermission with the activity, interactor and
        // requester rather than sending an action, while dismissing sends OnDismissSheet.
        UploadImageBottomSheetContent(
            imageInteractor = imageInteractor,
            imageList = imageList,
            bottomSheetState = bottomSheetState,
            onCameraOptionPicked = { viewModel.checkPermission(activity, imageInteractor, permissionRequester) },
            onDismissRequest = { viewModel.sendAction(EditProfileAction.OnDismissSheet) },
            activity = activity,
            iconTint = profileId,
            allowEditing = true,
            scope = scope,
        )
    }
}
