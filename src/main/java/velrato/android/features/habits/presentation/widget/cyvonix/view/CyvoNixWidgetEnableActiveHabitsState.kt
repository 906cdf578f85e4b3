package velrato.android.features.habits.presentation.widget.cyvonix.view

import velrato.android.features.habits.presentation.widget.cyvonix.model.HabitsWidgetState

/**
 * Takes the widget to a new state when one of its tiles is tapped.
 */
interface CyvoNixWidgetEnableActiveHabitsState {
    fun set(state: HabitsWidgetState)
}
