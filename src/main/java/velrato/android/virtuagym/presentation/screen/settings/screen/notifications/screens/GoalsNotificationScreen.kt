/*
 * Shows the goals reminder settings as a card with an Enable checkbox and, only while reminders
 * are enabled, a Time row whose value opens a time picker. The view model supplies the state
 * through subscribeToState. Checkbox changes go back through setGoalsReminderEnabled, and picked
 * times go back through onTimePicked. Every resume of the lifecycle owner calls fetchUserPrefs, so
 * the displayed values are reloaded when the user returns. Whether the picker is open is local
 * remembered state, kept apart from the view model, and it is cleared on both confirm and dismiss.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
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
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.SettingsReminderTimePicker
import velrato.android.virtuagym.pro.huxsport.R

/**
 * Callers must only invoke this on Android 12 (API 31) or newer, because the annotation marks it
 * as requiring that level.
 */
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun GoalsNotificationScreen(
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavController,
) {
    // Both the rows and the picker read from this value, so what they show follows whatever the
    // view model currently exposes.
    val state = viewModel.subscribeToState()
    val scrollState = rememberScrollState()
    // A plain remember keeps the flag across recompositions but not across configuration changes,
    // so a rotation closes an open picker.
    val showTimePicker = remember { mutableStateOf(false) }
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect is keyed on lifecycleOwner. If the owner changes, onDispose removes the old
    // observer before a new one is registered, so fetches are never doubled.
    DisposableEffect(lifecycleOwner) {
        val observer = object : DefaultLifecycleObserver {
            // A newly added observer is brought up to the lifecycle's current state. Fetching
            // therefore also runs when the screen first appears on an already resumed owner, not
            // only on returning from the background.
            override fun onResume(owner: LifecycleOwner) {
                viewModel.fetchUserPrefs()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer here stops resume events from reaching the view model after this
        // screen leaves composition.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Scaffold(
        topBar = {
            VgTopAppBar(
                title = stringResource(id = R.string.goals_notifications),
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = { navController.popBackStack() }
            )
        },
        containerColor = colorResource(R.color.bg_screen_primary),
    ) { paddingValue ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .statusBarsPadding()
                .navigationBarsPadding()
                .padding(paddingValue)
                .padding(
                    top = dimensionResource(id = R.dimen.rounded_boxes_corner_radius)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Both rows share one text style, so their labels always match.
            val textStyle = typography.bodyMedium
            SettingsListCard(
                options = ArrayList<SettingsOption>().apply {
                    // The list is rebuilt on every recomposition from the current state, so the
                    // rows always match areGoalsRemindersEnabled.
                    add(
                        SettingsOption(
                            labelRes = R.string.enable,
                            textStyle = textStyle,
                            onClick = {
                                viewModel.setGoalsReminderEnabled(!state.areGoalsRemindersEnabled)
                            },
                            trailing = {
                                TrailingCheckbox(
                                    state.areGoalsRemindersEnabled,
                                    primaryColor,
                                    colorResource(R.color.day_light_grey)
                                ) { checked ->
                                    viewModel.setGoalsReminderEnabled(checked)
                                }
                            },
                            bottomPart = {}
                        )
                    )
                    // While reminders are disabled, only the Enable row exists, so the picker
                    // cannot be opened.
                    if (state.areGoalsRemindersEnabled) {
                        add(
                            SettingsOption(
                                labelRes = R.string.time,
                                textStyle = textStyle,
                                onClick = {
                                    showTimePicker.value = true
                                },
                                trailing = {
                                    TrailingTextWithBackgroundColor(
                                        state.goalsReminderText,
                                        Color.Transparent,
                                        Color.Transparent
                                    ) {
                                        // Tapping the time text does the same as tapping the row.
                                        showTimePicker.value = true
                                    }
                                }
                            )
                        )
                    }
                }
            )

            // The box fills the remaining space and centres the picker when it is shown.
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()

            ) {
                // The picker stays composed for as long as the flag is true, across any number of
                // recompositions.
                if (showTimePicker.value) {
                    // The !! throws if the picker is opened while goalsReminder is null; the
                    // picker can only be opened from the Time row, which is shown only while goals
                    // notifications are enabled.
                    val reminderTime = state.goalsReminder!!
                    // The picker opens on the stored time. For example, a reminder with hourOfDay
                    // 7 and minute 30 opens at 7:30. Confirm hides the picker before handing the
                    // chosen hour and minute to the view model. Dismiss only hides it, leaving the
                    // stored time unchanged.
                    SettingsReminderTimePicker(
                        hour = reminderTime.hourOfDay,
                        minute = reminderTime.minute,
                        accentColor = accentColor,
                        onConfirm = { hour, minute ->
                            showTimePicker.value = false
                            viewModel.onTimePicked(hour, minute)
                        },
                        onDismiss = {
                            showTimePicker.value = false
                        }
                    )
                }
            }
        }
    }
}
