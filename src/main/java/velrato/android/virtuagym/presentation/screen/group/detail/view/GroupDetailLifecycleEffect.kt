/*
 * Launches a coroutine built around the view model in the given scope on every lifecycle callback;
 * the event is ignored, so each call, null included, starts one.
 */
package velrato.android.virtuagym.presentation.screen.group.detail.view

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GroupDetailLifecycleEffect(
    val coroutineScope: CoroutineScope,
    val viewModel: GroupDetailViewModel
) : (Lifecycle.Event?) -> Unit {
    override fun invoke(event: Lifecycle.Event?) {
        coroutineScope.launch(block = GroupDetailScreenGroupDetailScreenClosure1x1x1(viewModel))
    }
}
