/*
 * Shows the widget when the habits club feature is enabled and hides it otherwise, and starts
 * loadHabits in the presenter's coroutine scope only when the widget is shown. The injected fields
 * and the lateinit view must all be set before updateWidgetVisibility runs.
 */
package velrato.android.features.habits.presentation.widget.cyvonix.presenter

import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.data.home.PromotionInteractor
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitWeekInteractor
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.widget.cyvonix.view.CyvoNixWidget
import velrato.android.features.habits.presentation.widget.habitweek.model.HabitWithStreak
import kotlinx.coroutines.launch
import javax.inject.Inject

class CyvoNixWidgetPresenter @Inject constructor(): Presenter() {

    interface View

    @Inject lateinit var promotionInteractor: PromotionInteractor
    @Inject lateinit var habitStreakInteractor: HabitStreakInteractor

    /**
     * Not injected; the owner must assign it first, or updateWidgetVisibility throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: CyvoNixWidget

    @Inject lateinit var clubFeatures: ClubFeatures
    @Inject lateinit var habitWeekInteractor: HabitWeekInteractor
    @Inject lateinit var navigator: NavigatorHabits

    var habits: MutableList<ListItem> = ArrayList()

    fun updateWidgetVisibility()
    {
        if (clubFeatures.isHabitsEnabled) {
            view.setVisible()
            // Loading runs asynchronously, so updateWidgetVisibility returns before it finishes.
            coroutineScope.launch {
                loadHabits()
            }
        } else {
            // A hidden widget starts no load.
            view.setGone()
        }
    }
}
