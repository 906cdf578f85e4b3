/*
 * Fills a lazy list with the chat's messages in time order, one item per message, and ends it with
 * a loading coach row while the coach is loading.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.foundation.lazy.LazyListScope

import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.features.ai_workout_generator.screen.chat.model.AiWorkoutChatState

class ChatMessagesListBuilder(private val chatState: AiWorkoutChatState, private val primaryColor: PrimaryColor) :
    (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // sortedBy makes a sorted copy, so the state list itself is not reordered.
        chatState.messages
            .sortedBy { it.time }
            .forEach { chatItemModel ->
                scope.item(
                    content = AiWorkoutChatScreenAiWorkoutChatScreenClosure(chatItemModel, primaryColor)
                )
            }

        // This row is added after every message, so it shows below the newest one.
        if (chatState.isCoachLoading) {
            scope.item {
                CoachMessageRow(message = "", isLoading = true)
            }
        }
    }
}
