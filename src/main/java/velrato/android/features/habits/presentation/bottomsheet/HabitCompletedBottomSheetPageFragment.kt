/*
 * Renders one goal page from the HabitCompletedBottomSheetModel passed under HABIT_DIALOG_PAGE:
 * the title, the icon, a description and an animated streak count. The description joins a daily
 * or weekly goal sentence with the model's description text. The count animates from 0 over one
 * second when the habit's current streak is above 0, and is hidden otherwise. 200 ms after setup,
 * the page asks confettiView, if one is set, to spawn confetti.
 */
package velrato.android.features.habits.presentation.bottomsheet

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.fragment.app.Fragment
import velrato.android.common.extensions.runAfterDelay
import velrato.android.common.extensions.setGone
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.confetti.ConfettiView
import velrato.android.features.habits.databinding.FragmentHabitPagerBinding
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.injection.component.HabitFragmentComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * A single page of habit info (title, text, icon) that can be shown in a [ViewPager].
 */
class HabitCompletedBottomSheetPageFragment @Inject constructor() : Fragment() {

    @Inject
    lateinit var habitStreakInteractor: HabitStreakInteractor

    val binding: FragmentHabitPagerBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentHabitPagerBinding.inflate(layoutInflater)
    }

    /**
     * While this is null, startConfetti does nothing.
     */
    var confettiView: ConfettiView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        injectDependencies()

        // Missing arguments give a null model and leave the page unfilled. An argument of another
        // type makes the cast throw ClassCastException.
        val model = arguments?.getSerializable(HABIT_DIALOG_PAGE) as HabitCompletedBottomSheetModel?

        model?.let { receivedModel ->

            binding.pagerTitle.setText(receivedModel.titleResId)
            binding.confirmationIcon.setImageResource(receivedModel.iconResId)

            val resources = resources
            // The habit name is lowercased with the current locale so it fits inside the goal
            // sentence. isDayCompleted picks the daily sentence; otherwise the weekly one is used.
            val dailyHabitResourceName = resources.getString(receivedModel.habitCompletedBottomSheetState.habitType.nameResId)
                .toLowerCase(Locale.current)
            val habitGoalText = if (receivedModel.habitCompletedBottomSheetState.isDayCompleted) {
                resources.getString(R.string.reached_daily_habit_goal, dailyHabitResourceName)
            } else {
                resources.getString(R.string.reached_weekly_habit_goal, dailyHabitResourceName)
            }

            // The goal sentence and the description text are joined by a single space.
            val descriptionText = "$habitGoalText ${resources.getString(receivedModel.descriptionResId)}"
            binding.pagerDescription.text = descriptionText

            // A missing streak, or missing streak data, counts as 0.
            val currentCount = HabitStreakInteractor.loadStreakData(receivedModel.habitCompletedBottomSheetState.habitType)?.streakDataJsonModel?.currentStreak ?: 0

            // For example, a streak of 4 shows 0, 1, 2, 3, 4 on streakCount over 1000 ms. A streak
            // of 0 hides both the count and its up indicator.
            if (currentCount > HABIT_GOAL_STREAK_COUNT_DEFAULT) {
                val animator = ValueAnimator.ofInt(0, currentCount).apply {
                    duration = 1000
                    addUpdateListener { animation ->
                        updateCount(animation.animatedValue as Int)
                    }
                }
                animator.start()
            } else {
                binding.streakCount.setGone()
                binding.streakUpIndicator.setGone()
            }

            // Runs after the page content is set, delayed by DELAY_FOR_CONFETTI_ANIMATION_IN_MS
            // (200 ms).
            runAfterDelay(DELAY_FOR_CONFETTI_ANIMATION_IN_MS) { startConfetti() }
        }
    }

    private fun startConfetti() {
        confettiView?.spawnConfetti(null)
    }

    private fun updateCount(count: Int) {
        binding.streakCount.text = count.toString()
    }

    private fun injectDependencies() {
        CommonInjector.get().getComponent(HabitFragmentComponent::class, this)
            .injectPage(this)
    }

    companion object {
        const val HABIT_DIALOG_PAGE = "habit_dialog_page"
        private const val HABIT_GOAL_STREAK_COUNT_DEFAULT = 0
        private const val DELAY_FOR_CONFETTI_ANIMATION_IN_MS = 200L
    }
}
