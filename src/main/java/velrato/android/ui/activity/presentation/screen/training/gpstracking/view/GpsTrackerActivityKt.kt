/*
 * Launches a coroutine in the owner's lifecycleScope that collects the flow into the given
 * collector only while the owner is at least STARTED.
 */
package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal fun <T> collectLifeCycleFlow(lifecycleOwner: LifecycleOwner, flow: Flow<T>, block: FlowCollector<T>) {
    lifecycleOwner.lifecycleScope.launch(block = GpsTrackerActivityCollectLifeCycleFlowClosure(lifecycleOwner, flow, block))
}
