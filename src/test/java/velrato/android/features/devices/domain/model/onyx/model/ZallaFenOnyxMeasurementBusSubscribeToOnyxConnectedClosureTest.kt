/*
 * Checks that ZallaFenOnyxMeasurementBusSubscribeToOnyxConnectedClosure passes each value sent on
 * the bus's shared connectedChannel to its action, in order.
 */
package velrato.android.features.devices.domain.model.onyx.model

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ZallaFenOnyxMeasurementBusSubscribeToOnyxConnectedClosureTest {

    /** Two connected signals from the scale, one after the other, both reach the subscriber's action. */
    @Test
    fun eachConnectedSignalReachesTheSubscriber() = runBlocking {
        // A fresh unbuffered Channel replaces the shared one, so each send below suspends until
        // the subscriber takes the value.
        ZallaFenOnyxMeasurementBus.connectedChannel = Channel()
        val heard = mutableListOf<Boolean>()
        val subscriber = launch { ZallaFenOnyxMeasurementBusSubscribeToOnyxConnectedClosure { heard += it }(this) }
        ZallaFenOnyxMeasurementBus.connectedChannel.send(true)
        ZallaFenOnyxMeasurementBus.connectedChannel.send(true)
        // Closing the channel is what lets the subscriber end; join returns only once it has.
        ZallaFenOnyxMeasurementBus.connectedChannel.close()
        subscriber.join()
        assertEquals(listOf(true, true), heard)
    }
}
