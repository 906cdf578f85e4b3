package velrato.android.features.ai_workout_generator.screen.chat.view

import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.library.HabitLibraryUserInteraction
import velrato.android.features.habits.presentation.screen.library.HabitLibraryViewModel

/**
 * One function object for several one-argument callbacks; kind picks what a call does with the
 * target, which must be of the type that kind casts it to.
 */
class DispatchingCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        // A habit card of the library grid was tapped: that habit is opened.
        6 -> (target as HabitLibraryViewModel).onUserInteraction(
            HabitLibraryUserInteraction.OnHabitClicked((p1 as Habit).typeTechnicalValue),
        )
        else -> throw IllegalStateException("DispatchingCallback kind $kind has no body")
    }
}
