/*
 * Groups a prompt, a level and the chosen equipment; because it is Serializable, each equipment
 * item must also be serializable.
 */
package velrato.android.features.ai_workout_generator.screen.chat.model

import velrato.android.common.domain.model.equipment.FilterEquipmentItem
import java.io.Serializable

data class AiChatUserInput(
    val prompt: String,
    val level: String,
    val equipment: List<FilterEquipmentItem>,
) : Serializable
