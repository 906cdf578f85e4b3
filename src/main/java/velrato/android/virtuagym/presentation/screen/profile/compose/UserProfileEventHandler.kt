/*
 * Turns lifecycle events and header clicks into coroutines on the given scope, with mode choosing
 * the reaction. Modes 0 and 1 expect a lifecycle event and mode 2 or higher expects a header click
 * action. In each mode the work is launched, not run inline.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.lifecycle.Lifecycle
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserProfileEventHandler(
    val coroutineScope: CoroutineScope,
    val viewModel: UserProfileViewModel,
    val mode: Int,
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        when (mode) {
            0 -> {
                // The cast only checks the event's type, and its value is not used. Any other type
                // throws before a coroutine is launched.
                event as Lifecycle.Event
                // The other lifecycle block of the screen: clears what the profile screen was showing.
                coroutineScope.launch { viewModel.clearState() }
            }
            1 -> {
                // Same type check as mode 0, then it launches the view model's other lifecycle
                // work.
                event as Lifecycle.Event
                coroutineScope.launch(block = UserProfileScreenUserProfileScreenClosure2x1x1(viewModel))
            }
            else -> {
                // Any mode other than 0 or 1 lands here and requires a header click action.
                val action = event as UserProfileViewModel.HeaderClickAction
                coroutineScope.launch { headerClickEffect(viewModel, action) }
            }
        }
    }
}
