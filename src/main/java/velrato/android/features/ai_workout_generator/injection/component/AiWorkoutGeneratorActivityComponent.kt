/*
 * Defines an activity-scoped Dagger component with no listed modules or dependencies, whose single
 * method fills the chat activity's @Inject fields.
 */
package velrato.android.features.ai_workout_generator.injection.component

import dagger.Component

import velrato.android.common.injection.scope.ActivityScope
import velrato.android.features.ai_workout_generator.screen.chat.AiWorkoutChatActivity

@ActivityScope
@Component
interface AiWorkoutGeneratorActivityComponent {
    fun inject(activity: AiWorkoutChatActivity)
}
