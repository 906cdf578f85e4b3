package velrato.android.features.devices.domain.model.onyx.model

import kotlinx.coroutines.CoroutineScope

internal class ZallaFenOnyxMeasurementBusSubscribeToOnyxConnectedClosure : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    // Any value arriving on connectedChannel makes this subscriber throw, ending the loop; the
    // received value is never used.
    for (connected in ZallaFenOnyxMeasurementBus.connectedChannel) {
      // No connection callback is attached to this subscription
      throw NullPointerException()
    }
  }
}
