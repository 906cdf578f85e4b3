/*
 * Suspends while receiving every status sent on the shared companion status channel, returning
 * only once that channel closes.
 */
package velrato.android.features.devices.domain.model.inbody.model

import kotlinx.coroutines.CoroutineScope

internal class BodyScanMeasurementBusSubscribeBodyScanStatusClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each receive waits for a sender, because the channel is created without a buffer.
        for (status in BodyScanMeasurementBus.statusChannel) {

        }
    }
}
