/*
 * Suspend callback that sets the shared isVisible state to true when run, so observers of that
 * MutableState recompose.
 */
package velrato.android.features.ai_workout_generator.screen.chat.view

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AiWorkoutChatScreenUserMessageShowEffect(
    val isVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        isVisible.value = true
    }
}
