/*
 * Renders the notification settings screen: a card holding the master notification checkbox, with
 * a red warning under it until a flag clears, then a card of navigation rows for each notification
 * category the current state allows. The view model's state is read on every recomposition. A
 * callback object is built from the lifecycle owner, the view model and the mutable warning flag,
 * and is attached through a DisposableEffect. Checkbox changes and warning taps go back to the
 * view model through callback objects, while category rows navigate through the NavHostController.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController

import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.settings.RouteNavigationAction
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel

/**
 * Callers must be running on Android 12 (API 31) or newer before composing this screen.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
public fun NotificationOverviewScreen(
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavHostController,
    onBackPressed: () -> Unit,
) {
    // Every branch below depends on this state, so a change in any flag recomposes the screen and
    // can add or remove rows.
    val state = viewModel.subscribeToState()
    val scrollState = rememberScrollState()
    val lifecycleOwner = LocalLifecycleOwner.current
    val primaryColor = primaryColor()

    // The flag is seeded once, on first composition, from isNotificationPermissionEnabled. Because
    // remember has no key, later state changes do not reset it. Within this screen only
    // FitnessNotificationsCallback receives the MutableState, so any later change to it comes from
    // there.
    val warningDismissed = remember { mutableStateOf(state.isNotificationPermissionEnabled) }
    // The callback is keyed on the lifecycle owner and the view model, so a new one is built when
    // either changes. The warning flag is not a key because the same MutableState instance
    // survives recomposition.
    val observer = remember(lifecycleOwner, viewModel) {
        FitnessNotificationsCallback(lifecycleOwner, viewModel, warningDismissed)
    }
    // The effect restarts when the owner or the callback changes. The callback is invoked with the
    // effect scope, and its return value becomes the dispose handle. That value must be a
    // DisposableEffectResult, or the cast throws ClassCastException.
    DisposableEffect(lifecycleOwner, observer) { observer(this) as DisposableEffectResult }

    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.notifications),
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = { onBackPressed() },
            )
        },
        containerColor = colorResource(R.color.bg_screen_primary),
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(paddingValues)
                .padding(top = dimensionResource(R.dimen.rounded_boxes_corner_radius)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The same label style is shared by the rows in both cards.
            val titleTextStyle = typography.bodyMedium
            // This card is always shown and has exactly one row. Tapping the row and toggling its
            // checkbox both reach the view model. The row action is remembered with the state as a
            // key, so it is rebuilt with the current state whenever the state changes. The
            // checkbox callback is keyed only on the view model.
            SettingsListCard(
                listOf(
                    SettingsOption(
                        labelRes = R.string.enable_notifications,
                        textStyle = titleTextStyle,
                        onClick = remember(viewModel, state) { NotificationToggleAction(2, viewModel, state) as () -> Unit },
                        trailing = {
                            TrailingCheckbox(
                                checked = state.isNotificationToggleEnabled,
                                checkedColor = primaryColor,
                                uncheckedColor = colorResource(R.color.day_light_grey),
                                onCheckedChange = remember(viewModel) { NotificationSettingsCallback(viewModel, 2) as (Boolean) -> Unit },
                            )
                        },
                        bottomPart = {
                            if (!warningDismissed.value) {
                                // The warning is shown only while the flag is false. ClickableText
                                // passes the tapped character offset as an Int, which matches the
                                // (Int) -> Unit cast of its callback.
                                ClickableText(
                                    text = AnnotatedString(stringResource(R.string.food_exact_reminder_dialog_warning)),
                                    modifier = Modifier.padding(dimensionResource(R.dimen.keyline1)),
                                    style = TextStyle(
                                        color = colorResource(R.color.error),
                                    ),
                                    onClick = remember(viewModel) { NotificationSettingsCallback(viewModel, 3) as (Int) -> Unit },
                                )
                            }
                        }
                    ),
                )
            )

            // The spacer is drawn even when the category card below is hidden.
            Spacer(Modifier.height(dimensionResource(R.dimen.card_spacing)))

            // Turning the master toggle off removes the whole category card, not just its rows.
            if (state.isNotificationToggleEnabled) {
                // The list is rebuilt on each recomposition in a fixed order: Activity, Schedule,
                // Goals, then Social.
                val settingsOptions = ArrayList<SettingsOption>().apply {
                    // The Activity row appears only when workout reminders are supported.
                    if (state.isWorkoutReminderSupported) {
                        add(
                            SettingsOption(
                                labelRes = R.string.activity,
                                textStyle = titleTextStyle,
                                onClick = RouteNavigationAction(navController, 2),
                                trailing = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_chevron_right),
                                        contentDescription = null,
                                    )
                                },
                            ),
                        )
                    }

                    // Either flag alone is enough. For example, with the schedule hidden but
                    // booking or cancellation visible, the Schedule row still appears.
                    if (state.isScheduleVisible || state.isClassBookingOrCancellationVisible) {
                        add(
                            SettingsOption(
                                labelRes = R.string.schedule,
                                textStyle = titleTextStyle,
                                onClick = RouteNavigationAction(navController, 3),
                                trailing = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_chevron_right),
                                        contentDescription = null,
                                    )
                                },
                            ),
                        )
                    }

                    // The Goals row depends only on goal reminder support.
                    if (state.isGoalsReminderSupported) {
                        add(
                            SettingsOption(
                                labelRes = R.string.goals_tab_title,
                                textStyle = titleTextStyle,
                                onClick = RouteNavigationAction(navController, 4),
                                trailing = {
                                    Icon(
                                        painter = painterResource(id = R.drawable.ic_chevron_right),
                                        contentDescription = null,
                                    )
                                },
                            ),
                        )
                    }

                    // The Social row is added without a condition, so whenever this card is shown
                    // it has at least one row.
                    add(
                        SettingsOption(
                            labelRes = R.string.social_tab_title,
                            textStyle = titleTextStyle,
                            onClick = RouteNavigationAction(navController, 5),
                            trailing = {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_chevron_right),
                                    contentDescription = null,
                                )
                            },
                        ),
                    )
                }

                // The card receives the list in the order the rows were added above.
                SettingsListCard(options = settingsOptions)
            }
        }
    }
}
