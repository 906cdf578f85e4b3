/*
 * Acts as a one-argument function whose behaviour is fixed by the constructor used. mode records
 * which constructor ran, and target and state hold that constructor's objects untyped. invoke
 * casts them back according to mode, so mode and the field contents must stay paired. Mode 0
 * returns Unit; mode 1 ignores its argument and returns an object built from the owner and the new
 * observer.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.ReminderInAdvance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared callback of the notification screens. In mode 0 it stores the chosen reminder option and
 * closes the bottom sheet, in mode 1 it observes the lifecycle while the effect is active.
 */
class FitnessNotificationsCallback : (Any?) -> Any? {
    /**
     * 0 means target is a CoroutineScope and state a SheetState; 1 means target is a
     * LifecycleOwner and state a MutableState<Boolean>.
     */
    val mode: Int
    val target: Any
    val viewModel: FitnessSettingsNotificationViewModel
    val state: Any

    constructor(
        viewModel: FitnessSettingsNotificationViewModel,
        scope: CoroutineScope,
        sheetState: SheetState,
    ) {
        this.mode = 0
        this.viewModel = viewModel
        this.target = scope
        this.state = sheetState
    }

    constructor(
        owner: androidx.lifecycle.LifecycleOwner,
        viewModel: FitnessSettingsNotificationViewModel,
        needClearFocus: MutableState<Boolean>,
    ) {
        this.mode = 1
        this.target = owner
        this.viewModel = viewModel
        this.state = needClearFocus
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                // value is the ordinal of the picked option, so 3 gives ONE_HOUR; a non-Int
                // argument or an index outside 0 to 4 throws.
                val selectedItem = ReminderInAdvance.entries[value as Int]
                // The choice reaches the view model before the sheet coroutine is launched, so it
                // is recorded whatever that coroutine later does.
                viewModel.onJoinedEventsReminderOptionPicked(selectedItem)
                (target as CoroutineScope).launch(
                    block = ScheduleNotificationScreenDisplayBottomSheetClosure2x1x1(state as SheetState, viewModel)
                )
                return Unit
            }

            else -> {
                val observer = NotificationLifecycleObserver(2, viewModel, state as MutableState<Boolean>)
                val lifecycleOwner = target as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                return NotificationOverviewScreenNotificationOverviewScreenLambdaLambdaInlinedOnDisposeClosure6x5x1(
                    lifecycleOwner,
                    observer
                )
            }
        }
    }
}
