/*
 * Renders a scrollable settings screen for workout reminders, reading its data from the view
 * model's state and sending user choices back as dispatched actions. When the effect enters
 * composition it initializes the view model and attaches an observer to the current lifecycle
 * owner. The returned disposable result removes that same observer when the effect leaves
 * composition or the owner changes. The time row appears only while reminders are enabled, and it
 * opens a time picker whose confirmed hour and minute are sent as a time-changed action. Whether
 * the picker is open is local remembered state, separate from the view model.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.compose.trailing.TrailingCheckbox
import velrato.android.compose.trailing.TrailingTextWithBackgroundColor
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.settings.reusable_components.SettingsTitle
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationAction
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.SettingsReminderTimePicker
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Callers must guard for API level S or higher, because the annotation is checked by lint and not
 * at runtime.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun ActivityNotificationScreen(
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavController
) {
    // Every read of state below, including those inside click lambdas, uses the value captured at
    // this recomposition, so handlers act on the enabled flag that was last rendered.
    val state: SettingsNotificationState = viewModel.subscribeToState()

    val scrollState = rememberScrollState()
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    // This is held only in composition, so it resets to closed if the screen leaves composition.
    // Either control on the time row sets it true, and confirm or dismiss sets it false.
    val expandTimePicker = remember { mutableStateOf(false) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The effect is keyed on the lifecycle owner, so init runs once per key and not on every
    // recomposition. If the owner changes, dispose removes the old observer and the block runs
    // again with a new observer on the new owner.
    DisposableEffect(lifecycleOwner) {
        viewModel.init()
        val observer = ResumeRefreshObserver(viewModel, 0)
        val lifecycle = lifecycleOwner
        lifecycle.lifecycle.addObserver(observer)
        // The result removes the same observer instance that was added, which keeps the observer
        // from outliving the screen.
        ActivityNotificationScreenActivityNotificationScreenLambdaLambdaInlinedOnDisposeClosure6x5x1(
            lifecycle,
            observer,
        )
    }

    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.notification_activity),
                elevated = scrollState.value > 0
            ) {
                // Back navigation only pops this destination and dispatches nothing to the view
                // model.
                navController.popBackStack()
            }
        },
        containerColor = colorResource(R.color.bg_screen_primary)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(paddingValues)
                .padding(
                    top = dimensionResource(R.dimen.rounded_boxes_corner_radius)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            SettingsTitle(modifier = Modifier.align(Alignment.Start), titleRes = R.string.reminders_workout)
            // The option list is rebuilt from state on each recomposition, so the time row appears
            // or disappears as the enabled flag changes.
            SettingsListCard(options = buildList {
                add(
                    SettingsOption(
                        labelRes = R.string.enable,
                        textStyle = typography.bodyMedium,
                        onClick = {
                            if (state.areWorkoutRemindersEnabled) {
                                // If the row is tapped while the flag is true, Disable is
                                // dispatched and the early return skips Enable; if the flag is
                                // false, only Enable is sent. The checkbox instead dispatches a
                                // single toggled action and leaves the direction to the view
                                // model.
                                viewModel.dispatch(FitnessSettingsNotificationAction.DisableNotifications)
                                return@SettingsOption
                            }
                            viewModel.dispatch(FitnessSettingsNotificationAction.EnableNotifications)
                        },
                        trailing = {
                            TrailingCheckbox(
                                checked = state.areWorkoutRemindersEnabled,
                                checkedColor = primaryColor,
                                uncheckedColor = colorResource(R.color.day_light_grey),
                                onCheckedChange = {
                                    viewModel.dispatch(FitnessSettingsNotificationAction.OnNotificationsToggled)
                                })
                        },
                        bottomPart = {}
                    )
                )

                // The time row exists only while reminders are enabled, and it is the only way to
                // open the picker.
                if (state.areWorkoutRemindersEnabled) {
                    add(
                        SettingsOption(
                            labelRes = R.string.time,
                            textStyle = typography.bodyMedium,
                            onClick = {
                                expandTimePicker.value = true
                            },
                            trailing = {
                                TrailingTextWithBackgroundColor(
                                    text = state.workoutReminderText,
                                    onClick = {
                                        expandTimePicker.value = true
                                    }
                                )
                            },
                        )
                    )
                }
            })

            // The box fills the remaining area and centers the picker whenever it is open.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {
                if (expandTimePicker.value) {
                    // The picker is only shown after tapping the time row, which exists only while
                    // areWorkoutRemindersEnabled is true; workoutReminderTime must be non-null by then or this throws.
                    val initialTime = state.workoutReminderTime!!

                    // Confirming with 7 and 30 dispatches OnTimeChanged(7, 30) and then closes the
                    // picker. Dismissing only closes it, dispatches nothing and leaves the stored
                    // time unchanged.
                    SettingsReminderTimePicker(
                        hour = initialTime.hourOfDay,
                        minute = initialTime.minute,
                        accentColor = accentColor,
                        onConfirm = { hour, minute ->
                            viewModel.dispatch(
                                FitnessSettingsNotificationAction.OnTimeChanged(
                                    hour,
                                    minute
                                )
                            )
                            expandTimePicker.value = false
                        },
                        onDismiss = { expandTimePicker.value = false }
                    )
                }
            }
        }
    }
}
