/*
 * Declares a Scarlet WebSocket service for heart rate data: each @Send method serializes one
 * message model and pushes it over the socket, and observeEvents delivers socket lifecycle events
 * as a coroutine ReceiveChannel.
 */
package velrato.android.features.devices.domain.api.heartrate.client

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.HeartRateMessage
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.OpenConnectionMessage
import velrato.android.features.devices.domain.api.heartrate.jsonmodel.StatusMessage
import kotlinx.coroutines.channels.ReceiveChannel

interface HeartRateServiceApiClient {

    @Send
    fun openConnection(msg: OpenConnectionMessage)

    @Send
    fun sendHeartRate(msg: HeartRateMessage)

    @Send
    fun sendStatus(msg: StatusMessage)

    @Receive
    fun observeEvents(): ReceiveChannel<WebSocket.Event>
}
