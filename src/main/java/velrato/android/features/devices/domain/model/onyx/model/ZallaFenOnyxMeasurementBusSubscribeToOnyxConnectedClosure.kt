package velrato.android.features.devices.domain.model.onyx.model

import kotlinx.coroutines.CoroutineScope

internal class ZallaFenOnyxMeasurementBusSubscribeToOnyxConnectedClosure(
  private val connectedAction: suspend (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Each value arriving on connectedChannel goes to the subscriber's action, as the measurement
    // subscriptions hand on theirs.
    for (connected in ZallaFenOnyxMeasurementBus.connectedChannel) {
      connectedAction(connected)
    }
  }
}
