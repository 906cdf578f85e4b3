package velrato.android.features.habits.presentation.widget.cyvonix.view

import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.habits.presentation.screen.library.HabitLibraryActivity
import velrato.android.features.habits.presentation.widget.cyvonix.model.HabitsWidgetState

/**
 * Opens what a tapped tile of the habits widget stands for: the habit's detail screen, or the
 * habit library to pick a habit to add.
 */
class EnableActiveHabitsStateCallback(private val widget: CyvoNixWidget) : CyvoNixWidgetEnableActiveHabitsState {

    override fun set(state: HabitsWidgetState) {
        val navigator = widget.presenter.navigator
        when (state) {
            is HabitsWidgetState.ViewHabit -> navigator.openHabitDetail(state.habit)
            HabitsWidgetState.SelectHabitType -> {
                val activity = navigator.activity
                activity.startActivity(Intent(activity, HabitLibraryActivity::class.java))
                val transition = ActivityTransition.PUSH_IN_FROM_RIGHT
                activity.overridePendingTransition(transition.enterAnim, transition.exitAnim)
            }
        }
    }
}
