package velrato.android.ui.activity.presentation.screen.training.gpstracking.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Launched once per lifecycle scope; the collector must tolerate being re-attached after each
 * restart.
 */
class GpsTrackerActivityCollectLifeCycleFlowClosure<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: FlowCollector<T>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collection restarts each time the owner reaches STARTED and is cancelled when it drops below.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each restart calls collect again, so a cold flow replays from its start and a hot
            // flow resumes from its current value.
            flow.collect(collector)
        }
    }
}
