/*
 * Declares a Scarlet WebSocket client: one outgoing call that sends a workout request, and two
 * incoming channels, one for connection events and one for decoded workout responses.
 */
package velrato.android.features.ai_workout_generator.domain.api

import com.tinder.scarlet.WebSocket
import com.tinder.scarlet.ws.Receive
import com.tinder.scarlet.ws.Send
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutRequest
import velrato.android.features.ai_workout_generator.domain.api.jsonmodel.WorkoutResponse
import kotlinx.coroutines.channels.ReceiveChannel

interface AiWorkoutGeneratorServiceApiClient {
    @Send
    fun sendWorkoutRequest(request: WorkoutRequest)

    @Receive
    fun observeWebSocketEvent(): ReceiveChannel<WebSocket.Event>

    @Receive
    fun observeWorkoutResponse(): ReceiveChannel<WorkoutResponse>
}
