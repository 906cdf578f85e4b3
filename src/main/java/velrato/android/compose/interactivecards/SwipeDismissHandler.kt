/*
 * Decides whether a swipe-to-dismiss box may move to a new value. Either swiped direction runs its
 * callback, sets the shared visibility state to targetVisibility and accepts the change, while
 * Settled is refused.
 */
package velrato.android.compose.interactivecards

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState

class SwipeDismissHandler(
    val onDismiss: () -> Unit,
    val visibleState: MutableState<Boolean>,
    val targetVisibility: Boolean,
    val onSettle: (() -> Unit)?
) : (SwipeToDismissBoxValue) -> Boolean {
    override fun invoke(newValue: SwipeToDismissBoxValue): Boolean {
        when (newValue) {
            SwipeToDismissBoxValue.StartToEnd -> {
                // A null onSettle skips straight to the visibility update.
                onSettle?.invoke()
                visibleState.value = targetVisibility
            }
            SwipeToDismissBoxValue.EndToStart -> {
                onDismiss()
                visibleState.value = targetVisibility
            }
            SwipeToDismissBoxValue.Settled -> return false
        }
        return true
    }
}
