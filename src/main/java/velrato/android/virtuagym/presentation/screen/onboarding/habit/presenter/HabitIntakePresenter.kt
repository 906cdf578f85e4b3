/*
 * Runs the habit intake screen: it records the plan screen view, fills the screen's adapter with
 * this week's habits and moves on to the post-intake flow. The view must be set before either
 * method runs, because both coroutines use it. showMyPlan turns on default habits only for a user
 * with no habit history. It then loads the week for the current time and redraws the whole list.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.habit.presenter

import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsScreen
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.presenter.PostIntakeNavigator
import javax.inject.Inject
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class HabitIntakePresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var habitWeekInteractor: HabitWeekInteractor

    @Inject
    lateinit var navigator: PostIntakeNavigator

    lateinit var view: HabitIntakeActivity

    fun onGetStartedClicked() {
        coroutineScope.launch {
            // This screen finishes only after the call to the post-intake navigator returns.
            navigator.goToPostIntake(true)
            view.finish()
        }
    }

    fun showMyPlan() {
        analyticsInteractor.trackScreenView(AnalyticsScreen.INTAKE_MY_PLAN)
        coroutineScope.launch {

            val hasHabitsHistory = habitInteractor.habitRepository.getHasHabitsHistory()

            // Default habits are enabled before the week is loaded, so a user with no history sees
            // them in the plan.
            if (!hasHabitsHistory) {
                habitInteractor.enableDefaultHabits()
            }

            val today = Timestamp.now()

            val habits = habitWeekInteractor.retrieveAndProcessHabitsForWeek(today)
            view.adapter.habits = habits.map { it.habit }
            view.adapter.notifyDataSetChanged()
        }
    }

    interface View
}
