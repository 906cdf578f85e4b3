/*
 * Holds one chat line with its time and whether the user sent it.
 */
package velrato.android.features.ai_workout_generator.screen.chat.model

import velrato.android.common.data.unit.Timestamp

data class AiChatMessage(
    val message: String,
    val isUserMessage: Boolean,
    val time: Timestamp,
)
