/*
 * Implements the habits navigator so that all three navigation calls only log that the
 * application's module provides no binding. The habit id and timestamps are ignored, so nothing
 * navigates.
 */
package velrato.android.common.injection.module

import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.navigation.IHabitsNavigator
import velrato.android.logging.Logger

class HabitsModuleProvideHabitsNavigatorClosure : IHabitsNavigator {
    override fun navigateToHabit(habitId: String, timestamp: Timestamp?) {
        Logger.log("No provides method in application's module for: IHabitsNavigator")
    }

    override fun navigateToHabitDay(timestamp: Timestamp) {
        Logger.log("No provides method in application's module for: IHabitsNavigator")
    }

    override fun navigateToHabits() {
        Logger.log("No provides method in application's module for: IHabitsNavigator")
    }
}
