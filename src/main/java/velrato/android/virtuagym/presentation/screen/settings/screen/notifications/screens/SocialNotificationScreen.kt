/*
 * Builds the social-notification settings screen: a top bar with a Done action, then an offline
 * view, a loader, or a scrollable card of ten checkbox rows. Data flows one way. The screen reads
 * state from FitnessSettingsNotificationViewModel and sends every user action back as an event
 * through emitEvent, so no setting is changed locally. A lifecycle observer triggers the fetch and
 * the network check. Done emits SaveSettings with the current state and then leaves the screen.
 * createSocialNotificationOptions turns that state into the rows and wires each row to a
 * ToggleNotification event.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController

import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.ErrorDialog
import velrato.android.compose.emptystate.NoNetworkState
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState

import kotlinx.coroutines.launch

/**
 * Needs an existing view model and nav controller from the caller. Each recomposition reads state
 * again and rebuilds the whole option list from it, so what is drawn always follows the last state
 * the view model produced.
 */
@Composable
fun SocialNotificationScreen(
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavController
) {

    // The later branches read isNetworkAvailable, isLoading, isSaving, errorMessage and the
    // per-notification flags from this value. The Done and toggle lambdas also capture it.
    val state = viewModel.subscribeToState()

    // One scroll state is shared by three users: the app bar's elevation, the offline view and the
    // settings column. Scrolling any of them past zero raises the bar.
    val scrollState = rememberScrollState()

    // Used as the key of the DisposableEffect below. If the owner changes, the old observer is
    // removed and a new one is attached to the new lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current

    // Scope tied to this composition, used only by the Done action. Work launched in it is
    // cancelled if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the same source survives recomposition. Together with indication = null it
    // makes the Done row clickable without a visual press effect.
    val interactionSource = remember { MutableInteractionSource() }
    // Colours are resolved once per composition and reused. primaryColor goes to the loaders, the
    // offline view and, through createSocialNotificationOptions, the checked checkbox colour.
    // accentColor goes to the Done text and the error dialog.
    val primaryColor = primaryColor()
    val accentColor = accentColor()

    // Registers the lifecycle observer for as long as this composable stays composed with the same
    // owner.
    DisposableEffect(lifecycleOwner) {
        // Only ON_CREATE and ON_RESUME trigger work; every other lifecycle event is ignored.
        val lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // AndroidX lifecycles replay missed events when an observer is added. If the
                // screen is composed while its owner is already resumed, this observer still gets
                // ON_CREATE and then ON_RESUME. So the first composition fetches the settings and
                // then checks the network, in that order.
                Lifecycle.Event.ON_CREATE -> viewModel.emitEvent(FetchNotificationSettings)
                // Runs on every return to the foreground as well as on the first attach. The
                // offline branch below can therefore switch on or off when the user comes back to
                // the screen.
                Lifecycle.Event.ON_RESUME -> viewModel.emitEvent(CheckNetworkConnection)
                else -> {
                }
            }
        }
        // Adding the observer triggers the event replay described above, so both events can arrive
        // during this call.
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer on dispose keeps a screen that has left composition from still
        // sending events to the view model.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }

    // The top bar sits outside the when below, so Done and back stay available in the offline,
    // loading and loaded states alike.
    Scaffold(
        containerColor = colorResource(id = R.color.bg_screen_primary),
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.notification_header_social_notifications),
                elevated = scrollState.value > 0,
                iconRes = R.drawable.ic_close,
                navigationColorRes = R.color.fg_text_primary,
                actions = {
                    Row(
                        modifier = Modifier
                            .fillMaxHeight()
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null
                            ) {
                                // The launch makes the save and the pop run one after the other in
                                // the composition scope. popBackStack only runs once emitEvent has
                                // returned.
                                coroutineScope.launch {
                                    // The state passed here is the one captured when this lambda
                                    // was last composed, that is, the toggles as currently shown.
                                    viewModel.emitEvent(SaveSettings(state))
                                    // Done always leaves the screen after handing over the save.
                                    // The close icon's handler pops without emitting SaveSettings,
                                    // so closing with the icon sends no save.
                                    navController.popBackStack()
                                }
                            }
                    ) {
                        // The label is the only child of the clickable Row, and the Row fills the
                        // bar's height. The whole vertical strip around the text therefore accepts
                        // the tap.
                        Text(
                            text = stringResource(id = R.string.done_uppercase),
                            color = accentColor,
                            style = typography.titleSmall,
                            modifier = Modifier
                                .padding(top = 12.dp, end = 16.dp, bottom = 12.dp)
                                .align(Alignment.CenterVertically),
                        )
                    }
                },
                onBackNavigationButtonClicked = { navController.popBackStack() }
            )
        }
    ) { paddingValues ->
        when {
            // Checked first, so being offline outranks every other state. For example,
            // isNetworkAvailable false with isLoading true shows the offline view, not the loader.
            !state.isNetworkAvailable -> {
                NoNetworkState(
                    color = primaryColor,
                    scrollState = scrollState
                )
            }
            // Reached only while the network is available. The full-size Box centres the loader
            // horizontally, and the Row centres it vertically.
            state.isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxHeight()
                    ) {
                        BrandAwareLoader(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            spinnerTint = primaryColor
                        )
                    }
                }
            }
            else -> {
                // The loaded branch. Besides the Scaffold's paddingValues, the column also pads
                // for the status and navigation bars, and adds a top gap taken from the
                // rounded-corner dimension.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .statusBarsPadding()
                        .navigationBarsPadding()
                        .padding(paddingValues)
                        .padding(top = dimensionResource(id = R.dimen.rounded_boxes_corner_radius))
                ) {
                    // The saving dialog is drawn inside the loaded content, not in place of it, so
                    // the rows stay composed underneath while isSaving is true.
                    if (state.isSaving) {
                        CircularLoadingDialog(
                            message = R.string.please_wait,
                            color = primaryColor,
                            isVisible = true
                        )
                    }
                    // Shown whenever errorMessage differs from that literal. Confirm re-emits
                    // FetchNotificationSettings to reload. Dismiss emits ToggleDialog(false) and
                    // leaves it to the view model to update the state that hides the dialog.
                    if (state.errorMessage != "") {
                        ErrorDialog(
                            errorMessage = state.errorMessage,
                            padding = 0.dp,
                            textColor = colorResource(id = R.color.fg_text_primary),
                            color = accentColor,
                            confirmAction = {
                                viewModel.emitEvent(FetchNotificationSettings)
                            },
                            onDismiss = {
                                viewModel.emitEvent(ToggleDialog(false))
                            }
                        )
                    }
                    // primaryColor is passed as the function's accentColor parameter, so checked
                    // boxes take the primary colour.
                    SettingsListCard(createSocialNotificationOptions(primaryColor, state, viewModel))
                }
            }
        }
    }
}

/**
 * Builds ten SettingsOption rows, one per social notification kind. Each row reads its checked
 * flag from state and emits ToggleNotification with its own notification object and the same
 * state. Tapping the row and changing the checkbox send the identical event. The checkbox's new
 * value is ignored, so the view model decides the result by toggling. Each unchecked box uses the
 * day_light_grey resource. This is a composable because typography and colorResource are read
 * inside it.
 */
@Composable
fun createSocialNotificationOptions(
    accentColor: Color,
    state: SettingsNotificationState,
    viewModel: FitnessSettingsNotificationViewModel
): List<SettingsOption> {
    //Likes
    val likesOption = SettingsOption(
        labelRes = R.string.notification_settings_social_like,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationLike, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isLikesEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationLike, state))
                }
            )
        }
    )

    //Group Message Created
    val groupMessageOption = SettingsOption(
        labelRes = R.string.notification_settings_social_new_group_message,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationNewGroupMessage, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isNewGroupMessageEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationNewGroupMessage, state))
                }
            )
        }
    )

    //Group Comments
    val groupCommentsOption = SettingsOption(
        labelRes = R.string.notification_settings_social_comments_group_messages,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationGroupMessageComments, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isCommentOnGroupMessagesEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationGroupMessageComments, state))
                }
            )
        }
    )

    //Comment on your Group Message
    val commentGroupMessageOption = SettingsOption(
        labelRes = R.string.notification_settings_social_comments_group_messages_comment,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationGroupMessageCommentOnYourGroupMessage, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isCommentOnGroupCommentEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationGroupMessageCommentOnYourGroupMessage, state))
                }
            )
        }
    )

    //Blog Post
    val blogPostOption = SettingsOption(
        labelRes = R.string.notification_settings_social_comments_blog,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationBlogPostComments, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isCommentOnBlogsEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationBlogPostComments, state))
                }
            )
        }
    )

    //Comment on your blog post
    val commentBlogPostOption = SettingsOption(
        labelRes = R.string.notification_settings_social_comments_blog_comment,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationBlogCommentOnYourPost, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isCommentOnBlogCommentEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationBlogCommentOnYourPost, state))
                }
            )
        }
    )

    //New Private Message
    val newPrivateMessageOption = SettingsOption(
        labelRes = R.string.notification_settings_social_private_message,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationPrivateMessage, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isPrivateMessageEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationPrivateMessage, state))
                }
            )
        }
    )

    //New Follower
    val newFollowerOption = SettingsOption(
        labelRes = R.string.notification_settings_social_follower,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationFollower, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isNewFollowerEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationFollower, state))
                }
            )
        }
    )

    //New User Profile Message
    val newUserProfileMessageOption = SettingsOption(
        labelRes = R.string.notification_settings_social_new_profile_message,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationUserNewProfileMessage, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isNewMessageOnProfileEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationUserNewProfileMessage, state))
                }
            )
        }
    )

    //New Achievement
    val newAchievementOption = SettingsOption(
        labelRes = R.string.notification_settings_social_achievement,
        textStyle = typography.bodyMedium,
        onClick = { viewModel.emitEvent(ToggleNotification(NotificationAchievement, state)) },
        trailing = {
            TrailingCheckbox(
                checked = state.isAchievementEnabled,
                checkedColor = accentColor,
                uncheckedColor = colorResource(id = R.color.day_light_grey),
                onCheckedChange = {
                    viewModel.emitEvent(ToggleNotification(NotificationAchievement, state))
                }
            )
        }
    )

    // The list order is the on-screen order inside SettingsListCard. Likes comes first and
    // achievements last, and reordering here reorders the rows.
    val socialOptions = listOf(
        likesOption, groupMessageOption, groupCommentsOption,
        commentGroupMessageOption, blogPostOption, commentBlogPostOption,
        newPrivateMessageOption, newFollowerOption, newUserProfileMessageOption,
        newAchievementOption
    )
    // A new list is returned on every call, so each recomposition of the screen hands
    // SettingsListCard fresh option objects built from the latest state.
    return socialOptions
}
