/*
 * Implements HabitWeekWidgetAdapter.Listener and holds a CyvoNixWidget, but has no body of its
 * own.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.view

class CyvoNixWidgetEnableActiveHabitsStateClosure(private val widget: CyvoNixWidget) : HabitWeekWidgetAdapter.Listener {
}
