/*
 * Holds three channels in a companion object, so every instance and caller shares them.
 * Subscribing launches a coroutine in the given lifecycle scope that hands each received value to
 * the action. Channel() with no arguments is a rendezvous channel: a sender suspends until some
 * receiver takes the value. With several subscribers on one channel, each value reaches only one
 * of them.
 */
package velrato.android.features.devices.domain.model.onyx.model

import androidx.lifecycle.LifecycleCoroutineScope
import velrato.android.features.devices.domain.model.onyx.ZallaFenOnyxNewMeasurement
import velrato.android.features.devices.domain.model.onyx.response.ZallaFenOnyxMeasurement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Channels that pass Onyx measurements and connection events on to their subscribers.
 */
class ZallaFenOnyxMeasurementBus @Inject constructor() {

  companion object {
    var measurementChannel: Channel<ZallaFenOnyxNewMeasurement> = Channel()
    var seMeasurementChannel: Channel<ZallaFenOnyxMeasurement> = Channel()
    var connectedChannel: Channel<Boolean> = Channel()

    fun subscribeZallaFenOnyxMeasurement(
      scope: LifecycleCoroutineScope,
      measurementAction: suspend (ZallaFenOnyxNewMeasurement) -> Unit,
    ) {
      // The loop ends when the channel is closed or the lifecycle scope is cancelled.
      scope.launch {
        for (measurement in measurementChannel) {
          measurementAction(measurement)
        }
      }
    }

    fun subscribeZallaFenOnyxSeMeasurement(
      scope: LifecycleCoroutineScope,
      measurementAction: suspend (ZallaFenOnyxMeasurement) -> Unit,
    ) {
      scope.launch {
        for (measurement in seMeasurementChannel) {
          measurementAction(measurement)
        }
      }
    }
  }
}
