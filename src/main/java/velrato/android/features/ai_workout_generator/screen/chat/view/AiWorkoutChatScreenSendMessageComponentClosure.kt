/*
 * Sends the text captured at construction to the chat view model as a workout request when run as
 * a coroutine block.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatViewModel
import kotlinx.coroutines.CoroutineScope

internal class AiWorkoutChatScreenSendMessageComponentClosure(
    val viewModel: AiWorkoutChatViewModel,
    val text: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendAiWorkoutRequest(text)
    }
}
