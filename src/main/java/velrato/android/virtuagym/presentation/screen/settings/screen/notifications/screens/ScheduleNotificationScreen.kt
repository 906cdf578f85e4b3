/*
 * Draws the schedule notification settings screen from the state the view model exposes and turns
 * every tap, switch and sheet choice into a FitnessSettingsNotificationAction for that view model.
 * The screen picks one of three bodies: a no-network state, a centred loader, or the settings
 * cards. The settings cards are a booking-or-cancellation toggle and a joined-event reminder
 * section with an optional lead-time row. DisplayBottomSheet is composed above these bodies and
 * draws the lead-time picker only when the state asks for it. A lifecycle observer sends OnCreate
 * and OnResume so the view model can load and refresh while the screen is shown.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import velrato.android.compose.bottomsheet.SingleChoiceBottomSheetContent
import velrato.android.compose.dialog.CircularLoadingDialog
import velrato.android.compose.dialog.InformationDialog
import velrato.android.compose.emptystate.NoNetworkState
import velrato.android.compose.extensions.accentColor
import velrato.android.compose.extensions.primaryColor
import velrato.android.compose.loader.BrandAwareLoader
import velrato.android.compose.theme.typography
import velrato.android.compose.topbar.VgTopAppBar
import velrato.android.settings.models.SettingsOption
import velrato.android.settings.reusable_components.SettingsListCard
import velrato.android.settings.reusable_components.SettingsTitle
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationAction
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.ReminderInAdvance
import velrato.android.virtuagym.data.notification.reminder.ReminderNotificationController
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Needs API level S or newer, so callers must check the version before navigating here. The state
 * is read once per composition, and every click lambda below captures that snapshot, not a live
 * value.
 */
@OptIn(ExperimentalMaterial3Api::class)
@RequiresApi(Build.VERSION_CODES.S)
@Composable
fun ScheduleNotificationScreen(
    viewModel: FitnessSettingsNotificationViewModel,
    navController: NavHostController
) {
    val context = LocalContext.current
    val settingsState = viewModel.observeState()
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val primaryColor = primaryColor()
    val accentColor = accentColor()
    // Skipping the partially expanded step means the sheet is either fully open or hidden.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Forwards the create and resume events of the screen to the view model
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner removes the old observer and registers a fresh
    // one. A lifecycle that is already resumed replays ON_CREATE and ON_RESUME to a newly added
    // observer, so both actions still arrive when the screen first composes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> viewModel.onAction(FitnessSettingsNotificationAction.OnCreate)
                Lifecycle.Event.ON_RESUME -> viewModel.onAction(FitnessSettingsNotificationAction.OnResume)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer when the screen leaves composition stops lifecycle events from
        // reaching the view model afterwards.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // The top bar gains elevation as soon as the content has scrolled by at least one pixel. The
    // back button pops the navigation stack without telling the view model.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .navigationBarsPadding(),
        topBar = {
            VgTopAppBar(
                title = stringResource(R.string.schedule_notifications),
                elevated = scrollState.value > 0,
                onBackNavigationButtonClicked = { navController.popBackStack() }
            )
        },
        containerColor = colorResource(id = R.color.bg_screen_primary)
    ) { paddingValues ->

        DisplayBottomSheet(bottomSheetState, settingsState, viewModel, accentColor, context, scope)

        // No network wins over loading, and loading wins over content. While offline, a pending
        // load or the cards stay hidden whatever their flags say.
        if (!settingsState.isNetworkAvailable) {
            NoNetworkState(
                color = primaryColor,
                scrollState = scrollState
            )
        } else if (settingsState.isLoading) {
            // The full-size box, the full-height row and the vertical centring on the loader
            // together place the spinner in the middle of the screen.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.Top
                ) {
                    BrandAwareLoader(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        spinnerTint = primaryColor
                    )
                }
            }
        } else {
            // Scrolling is applied before the padding, so the scaffold insets and the extra top
            // gap scroll along with the cards instead of staying fixed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(paddingValues)
                    .padding(top = dimensionResource(id = R.dimen.rounded_boxes_corner_radius)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (settingsState.isShowErrorDialog) {
                    // The dialog shows the message the view model stored with the error.
                    InformationDialog(
                        text = settingsState.errorMessage,
                        accentColor = accentColor,
                        onDismiss = { viewModel.onAction(FitnessSettingsNotificationAction.DismissErrorDialog) }
                    )
                }
                // Visibility comes only from isSaving, so the dialog is always created visible and
                // disappears when the flag clears. It can appear together with the error dialog.
                if (settingsState.isSaving) {
                    CircularLoadingDialog(
                        color = primaryColor,
                        isVisible = true,
                    )
                }


                // The click is sent from a coroutine and carries the whole state snapshot, so the
                // view model decides the new value from that snapshot.
                if (settingsState.isClassBookingOrCancellationVisible) {
                    val defaultTypography = typography.bodyMedium
                    val settingsOptionScheduleEvent = SettingsOption(
                        labelRes = R.string.notification_settings_schedule_event,
                        textStyle = defaultTypography,
                        onClick = {
                            scope.launch {
                                viewModel.onAction(FitnessSettingsNotificationAction.ScheduleEventToggle(settingsState))
                            }
                        },
                        // The trailing switch of the row flips the same booking setting.
                        trailing = ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x3(
                            settingsState,
                            primaryColor,
                            scope,
                            viewModel
                        )
                    )

                    // This card always holds exactly one row.
                    val settingItems = listOf(settingsOptionScheduleEvent)
                    SettingsListCard(settingItems)
                }

                // The spacer is drawn even when neither card is visible.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.card_spacing)))

                if (settingsState.isScheduleVisible) {
                    // The list is rebuilt on every composition and holds one row, or two when the
                    // reminder is enabled.
                    val itemsAlignWithDivider = mutableListOf<SettingsOption>()
                    SettingsTitle(
                        modifier = Modifier.align(Alignment.Start),
                        titleRes = R.string.joined_event_reminder
                    )
                    val defaultTypography = typography.bodyMedium
                    // The click sends the negation of the captured flag. If it shows false, the
                    // action carries true; a second tap before recomposition would send true
                    // again.
                    val settingsOptionEnable = SettingsOption(
                        labelRes = R.string.enable,
                        textStyle = defaultTypography,
                        onClick = {
                            viewModel.onAction(
                                FitnessSettingsNotificationAction.JoinedEventReminderToggle(
                                    !settingsState.isScheduleReminderEnabled
                                )
                            )
                        },
                        trailing = ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x5(settingsState, primaryColor, viewModel),
                        bottomPart = {}
                    )
                    itemsAlignWithDivider.add(settingsOptionEnable)
                    // The lead-time row exists only while the reminder is on, so turning it off
                    // also removes the entry point to the picker.
                    if (settingsState.isScheduleReminderEnabled) {
                        val defaultTypography = typography.bodyMedium
                        // Tapping this row only asks the view model to show the sheet;
                        // DisplayBottomSheet reacts on the next composition.
                        val settingsOptionReminderBeforeStart = SettingsOption(
                            labelRes = R.string.reminder_before_start,
                            textStyle = defaultTypography,
                            onClick = {
                                viewModel.onAction(FitnessSettingsNotificationAction.ShowBottomSheet)
                            },
                            // Shows the chosen lead time at the end of the row.
                            trailing = { ScheduleNotificationScreenScheduleNotificationScreenClosure3x2x7(
                                viewModel = viewModel,
                                context = context,
                                color = primaryColor
                            )() }
                        )
                        // Added after the enable row, so the order in the card is enable first,
                        // lead time second.
                        itemsAlignWithDivider.add(settingsOptionReminderBeforeStart)
                    }

                    SettingsListCard(itemsAlignWithDivider)
                }
            }
        }
    }
}

/**
 * Nothing is drawn unless the state says the sheet is visible and its kind is SCHEDULE. Any other
 * kind currently renders nothing here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DisplayBottomSheet(
    bottomSheetState: SheetState,
    state: SettingsNotificationState,
    viewModel: FitnessSettingsNotificationViewModel,
    accentColor: Color,
    context: Context,
    scope: CoroutineScope
) {
    if (state.isBottomSheetVisible) {
        if (state.bottomSheetState == FitnessSettingsNotificationViewModel.BottomSheetState.SCHEDULE) {
            // Labels follow the declaration order of ReminderInAdvance, so list position i always
            // stands for entries[i].
            val options = ReminderInAdvance.entries.toTypedArray().map { it.toDisplayableString(context) }
            // The preselected row comes from ReminderNotificationController, not from the screen
            // state. A value that is not among the entries gives -1 from indexOf.
            val selectedIndex = ReminderInAdvance.entries.indexOf(
                ReminderNotificationController.getReminderInAdvance()
            )
            // On a choice, the hide animation is launched without waiting, and the index goes to
            // the view model at once. Picking the third label sends 2, which maps back to
            // entries[2]. Dismissing the sheet sends HideBottomSheet, so the visibility flag in
            // the state stays in step.
            SingleChoiceBottomSheetContent(
                sheetState = bottomSheetState,
                titleRes = R.string.joined_event_reminder,
                items = ArrayList(options),
                clearColor = accentColor,
                selectedIndex = selectedIndex,
                textColor = accentColor,
                onDismiss = { viewModel.onAction(FitnessSettingsNotificationAction.HideBottomSheet) },
                onItemClicked = { index ->
                    scope.launch { bottomSheetState.hide() }
                    viewModel.onAction(FitnessSettingsNotificationAction.ReminderInAdvanceSelected(index))
                }
            )
        }
    }
}
