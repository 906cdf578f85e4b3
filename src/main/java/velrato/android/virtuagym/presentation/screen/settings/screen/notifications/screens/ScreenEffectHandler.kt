/*
 * One-argument function object with two roles chosen by kind. Kinds 0 to 3 serve as
 * DisposableEffect bodies: each registers a lifecycle observer on the owner and returns the
 * onDispose result that removes it, so the observer lives exactly as long as the effect. Kinds 0
 * and 1 attach ResumeRefreshObserver, while 2 and 3 attach NotificationLifecycleObserver with
 * kinds 0 and 1. Any other kind reads the input as the new schedule-notifications flag and starts
 * the view model update in the owner, used as a coroutine scope.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScreenEffectHandler(
    private val kind: Int,
    private val viewModel: FitnessSettingsNotificationViewModel,
    private val owner: Any,
) : Function1<Any?, Any> {
    public override operator fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                val disposableScope = input as DisposableEffectScope
                val observer = ResumeRefreshObserver(viewModel, 0)
                ((owner as LifecycleOwner)).lifecycle.addObserver(observer)
                return disposableScope.onDispose { (owner as LifecycleOwner).lifecycle.removeObserver(observer) }
            }
            1 -> {
                val disposableScope = input as DisposableEffectScope
                val observer = ResumeRefreshObserver(viewModel, 1)
                ((owner as LifecycleOwner)).lifecycle.addObserver(observer)
                return disposableScope.onDispose { (owner as LifecycleOwner).lifecycle.removeObserver(observer) }
            }
            2 -> {
                val disposableScope = input as DisposableEffectScope
                val lifecycleOwner = owner as LifecycleOwner
                // Handing over the same owner lets the observer launch its resume refresh in this
                // owner's lifecycleScope.
                val observer = NotificationLifecycleObserver(0, viewModel, lifecycleOwner)
                lifecycleOwner.lifecycle.addObserver(observer)
                return disposableScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            3 -> {
                val disposableScope = input as DisposableEffectScope
                val lifecycleOwner = owner as LifecycleOwner
                val observer = NotificationLifecycleObserver(1, viewModel, lifecycleOwner)
                lifecycleOwner.lifecycle.addObserver(observer)
                return disposableScope.onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
            }
            else -> {
                // The launch does not wait; the setting changes when the coroutine runs, after
                // Unit has already been returned.
                val enabled = input as Boolean
                (owner as CoroutineScope).launch { viewModel.setScheduleNotificationsEnabled(enabled) }
                return Unit
            }
        }
    }
}
