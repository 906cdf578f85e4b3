package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.features.ai_workout_generator.screen.chat.model.AiChatMessage

/**
 * One message of the chat list: the member's own messages in the primary colour, the coach's as a
 * coach row.
 */
class AiWorkoutChatScreenAiWorkoutChatScreenClosure(
    private val message: AiChatMessage,
    private val primaryColor: PrimaryColor
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        if (!message.isUserMessage) {
            CoachMessageRow(message = message.message, isLoading = false)
        } else {
            UserMessageRow(message = message.message, primaryColor = primaryColor)
        }
    }
}
