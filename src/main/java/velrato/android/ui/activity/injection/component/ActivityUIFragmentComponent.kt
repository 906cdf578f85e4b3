/*
 * Dagger component in FragmentScope with one members-injection method per fragment type, obtained
 * through InjectorActivityUI.fragmentComponent for a given fragment.
 */
package velrato.android.ui.activity.injection.component

import dagger.Component
import velrato.android.common.injection.scope.FragmentScope
import velrato.android.ui.activity.presentation.screen.activity.browser.filter.muscle.view.FilterMuscleGroupBottomSheetFragment
import velrato.android.ui.activity.presentation.screen.workout.detail.view.header.TouchWorkoutDetailHeaderDetailFragment
import velrato.android.ui.activity.presentation.widget.bottomsheet.AiCoachPromotionBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.bottomsheet.CommunityRedesignPromotionFragment
import velrato.android.ui.activity.presentation.widget.dialog.activity.WorkoutPause
import velrato.android.ui.activity.presentation.widget.monthcalendar.MonthCalendarBottomSheetFragment
import velrato.android.ui.activity.presentation.widget.monthcalendar._page.view.ActivityCalendarPageFragment

@Component
@FragmentScope
interface ActivityUIFragmentComponent {
    fun injectTouchWorkoutDetailHeaderDetailFragment(target: TouchWorkoutDetailHeaderDetailFragment)

    fun injectWorkoutPause(target: WorkoutPause)

    fun injectAiCoachPromotionBottomSheetFragment(target: AiCoachPromotionBottomSheetFragment)

    fun injectActivityCalendarPageFragment(target: ActivityCalendarPageFragment)

    fun injectCommunityRedesignPromotionFragment(target: CommunityRedesignPromotionFragment)

    fun injectFilterMuscleGroupBottomSheetFragment(target: FilterMuscleGroupBottomSheetFragment)

    fun injectMonthCalendarBottomSheetFragment(target: MonthCalendarBottomSheetFragment)
}
