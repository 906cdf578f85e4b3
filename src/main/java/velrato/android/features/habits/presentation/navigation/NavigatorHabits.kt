/*
 * Opens the habit detail and settings screens from the injected Activity. Each puts the Habit into
 * an intent extra, starts the screen for a result with its own request code (34 for detail, 42 for
 * settings) and applies a push-in-from-right transition. startActivity launches any intent without
 * expecting a result, and skips the transition when none is given.
 */
package velrato.android.features.habits.presentation.navigation

import android.app.Activity
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.features.habits.domain.model.habit.Habit
import velrato.android.features.habits.presentation.screen.detail.HabitDetailActivity
import velrato.android.features.habits.presentation.screen.settings.detail.view.HabitSettingsDetailActivity
import velrato.android.virtuagym.presentation.navigation.Navigator
import javax.inject.Inject

class NavigatorHabits @Inject constructor() {

    @Inject lateinit var activity: Activity
    @Inject lateinit var navigator: Navigator

    fun openHabitDetail(habit: Habit) {
        val intent = Intent(activity, HabitDetailActivity::class.java).apply {
            putExtra("key_extra_habit", habit)
        }
        val activityTransition = ActivityTransition.PUSH_IN_FROM_RIGHT
        // The result comes back to this activity's onActivityResult tagged with request code 34.
        // Code 42 below marks the settings screen instead.
        activity.startActivityForResult(intent, 34)
        activityTransition?.let {
            // overridePendingTransition must come right after the start call for the animation to
            // apply to that launch.
            activity.overridePendingTransition(it.enterAnim, it.exitAnim)
        }
    }

    /** Starts [intent] from this navigator's activity with the given transition. */
    fun startActivity(intent: Intent, activityTransition: ActivityTransition?) {
        activity.startActivity(intent)
        // With a null transition, the system's default animation plays.
        activityTransition?.let {
            activity.overridePendingTransition(it.enterAnim, it.exitAnim)
        }
    }

    fun openHabitSettings(habit: Habit) {
        val intent = Intent(activity, HabitSettingsDetailActivity::class.java).apply {
            putExtra("extra_habit", habit)
        }
        val activityTransition = ActivityTransition.PUSH_IN_FROM_RIGHT
        activity.startActivityForResult(intent, 42)
        activityTransition?.let {
            activity.overridePendingTransition(it.enterAnim, it.exitAnim)
        }
    }
}
