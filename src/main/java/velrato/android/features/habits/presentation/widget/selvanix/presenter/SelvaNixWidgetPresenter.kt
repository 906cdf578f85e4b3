/*
 * Loads the habits for the current moment, keeps only the open-ended ones and sorts them by their
 * displayed type name. It then either fills the bound widget's adapter or shows a promotion when
 * none are left. The work runs in the coroutineScope inherited from Presenter. The widget must
 * assign `view` before loadHabits is called; the widget does this in onShown.
 */
package velrato.android.features.habits.presentation.widget.selvanix.presenter

import android.content.Context
import velrato.android.common.domain.UserDetails
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.presentation.base.Presenter
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.features.habits.presentation.navigation.NavigatorHabits
import velrato.android.features.habits.presentation.widget.selvanix.view.SelvaNixWidget
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.features.habits.presentation.widget.selvanix.view.SelvaNixClickListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class SelvaNixWidgetPresenter @Inject constructor() : Presenter() {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var navigator: NavigatorHabits

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var userDetails: UserDetails

    /**
     * Set by the widget in onShown; because it is lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var view: SelvaNixWidget

    interface View

    fun loadHabits() {
        coroutineScope.launch {
            val currentDate = Timestamp.Factory.now()
            val allHabits = habitInteractor.getAllHabitsForDate(currentDate)
            // Sorting uses the string resolved through context, so the order follows the current
            // locale's text rather than enum or id order.
            val sortedOpenEndedHabits = allHabits.filter { it.isOpenEnded() }.sortedBy {
                context.getString(it.habitType.nameResId)
            }
            // With no open-ended habits the grid is not shown; the promotion gets a
            // SelvaNixClickListener with index 0, while the widget's top action uses 1.
            if (sortedOpenEndedHabits.isEmpty()) {
                view.showPromotion(
                    R.drawable.ic_flag_toned,
                    R.string.habit_plan_overview_description,
                    SelvaNixClickListener(view, 0),
                    true
                )
            } else {
                view.adapter.habits = sortedOpenEndedHabits
                // Needed because assigning habits does not notify the RecyclerView by itself.
                view.adapter.notifyDataSetChanged()
                view.showContent()
            }
        }
    }
}
