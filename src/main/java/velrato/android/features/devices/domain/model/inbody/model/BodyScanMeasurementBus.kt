package velrato.android.features.devices.domain.model.inbody.model

import javax.inject.Inject
import kotlinx.coroutines.channels.Channel

/**
 * Event bus that delivers body scan measurement values and body scan status updates.
 */
class BodyScanMeasurementBus @Inject constructor() {

    companion object {
        /**
         * Channels live in the companion, so every injected instance shares them; a default
         * Channel is a rendezvous channel and send suspends until a receiver takes the value.
         */
        val measurementChannel = Channel<List<InbodyMeasurement>>()
        val statusChannel = Channel<BodyScanStatus>()

        enum class BodyScanStatus {
            READY_FOR_MEASUREMENT,
            MEASURING,
            MEASUREMENT_COMPLETED,
            ERROR
        }
    }

}
