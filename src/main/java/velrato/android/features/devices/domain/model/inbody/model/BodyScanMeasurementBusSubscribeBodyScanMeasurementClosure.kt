/*
 * Suspends while receiving every measurement list sent on the shared companion measurement
 * channel, returning only once that channel closes.
 */
package velrato.android.features.devices.domain.model.inbody.model

import kotlinx.coroutines.CoroutineScope

internal class BodyScanMeasurementBusSubscribeBodyScanMeasurementClosure : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each receive waits for a sender, because the channel is created without a buffer.
        for (measurementList in BodyScanMeasurementBus.measurementChannel) {

        }
    }
}
