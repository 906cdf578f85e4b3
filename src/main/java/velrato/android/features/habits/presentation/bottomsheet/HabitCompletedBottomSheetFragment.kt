/*
 * Shows a bottom sheet that pages through one congratulation per reached habit goal, and logs one
 * goal-achieved analytics event per goal while the pages are built. The caller must set
 * habitCompletedBottomSheetStateList before the view is created. onViewCreated maps each state to
 * a HabitCompletedBottomSheetModel and hands the list to HabitCompletedBottomSheetPagerAdapter,
 * which makes one HabitCompletedBottomSheetPageFragment per model. Selecting a page recolours two
 * layers of the shared background to that habit's colour, and the page indicator appears only for
 * two or more goals.
 */
package velrato.android.features.habits.presentation.bottomsheet

import android.app.Dialog
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.data.analytics.AnalyticsEvent
import velrato.android.common.data.analytics.AnalyticsInteractor
import velrato.android.common.data.analytics.AnalyticsParameterBuilder
import velrato.android.common.data.analytics.AnalyticsParameterEvent
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.bottomsheet.CustomBottomSheetDialog
import velrato.android.features.habits.databinding.DialogHabitGoalConfirmationBinding
import velrato.android.features.habits.domain.db.habitstreak.HabitStreakInteractor
import velrato.android.features.habits.domain.model.habit.HabitType
import velrato.android.features.habits.injection.component.HabitFragmentComponent
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject

/**
 * A bottom sheet dialog that congratulates the user on reaching one or more habit goals.
 */
class HabitCompletedBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Must be assigned before onViewCreated runs. After the fragment is recreated, the field is
     * not restored, so the sheet dismisses itself before reading it.
     */
    lateinit var habitCompletedBottomSheetStateList: List<HabitCompletedBottomSheetState>

    @Inject
    lateinit var analyticsInteractor: AnalyticsInteractor

    @Inject
    lateinit var habitStreakInteractor: HabitStreakInteractor

    /**
     * Inflated from the fragment's layoutInflater on first access, which is in onCreateView.
     * LazyThreadSafetyMode.NONE skips locking, so access must stay on one thread.
     */
    private val binding: DialogHabitGoalConfirmationBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogHabitGoalConfirmationBinding.inflate(layoutInflater)
    }

    lateinit var habitCompletedBottomSheetPagerAdapter: HabitCompletedBottomSheetPagerAdapter

    /**
     * Replaces the default dialog with CustomBottomSheetDialog using BottomSheetDialogTheme, and
     * turns on edge-to-edge drawing for it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CustomBottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme).apply {
            setupEdgeToEdge()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A recreated fragment has lost its state list, so it closes at once instead of reading
        // the uninitialized field.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        injectDependencies()

        // Builds one page model per state and, as a side effect, tracks one
        // ACTION_HABIT_GOAL_ACHIEVED event per state. The events therefore fire each time the view
        // is built, not when a page is viewed.
        val data = habitCompletedBottomSheetStateList.map { model ->
            val dataItem = HabitCompletedBottomSheetModel(model)
            dataItem.titleResId = model.titleRes
            dataItem.descriptionResId = model.descriptionRes
            dataItem.iconResId = model.habitType.completedIconResId
            dataItem.colorResId = model.habitType.colorResId

            // Sent as SOURCE: weekly habits give weekly_habit, and all others give daily_habit.
            val streakType: String = if (model.habitType.isWeeklyHabit) {
                "weekly_habit"
            } else {
                "daily_habit"
            }

            // Null when there is no streak data; the duration is then left out of the event.
            val count = getCurrentHabitStreakCount(model.habitType)?.toString()

            // CONTENT_TYPE is the habit type's technicalValue, and DURATION is the streak as text,
            // so a streak of 5 is sent as "5".
            val params = AnalyticsParameterBuilder().apply {
                addParameter(AnalyticsParameterEvent.CONTENT_TYPE, model.habitType.technicalValue)
                count?.let { addParameter(AnalyticsParameterEvent.DURATION, it) }
                addParameter(AnalyticsParameterEvent.SOURCE, streakType)
            }
            analyticsInteractor.trackActionWithBuilder(AnalyticsEvent.ACTION_HABIT_GOAL_ACHIEVED, params)

            dataItem
        }

        // The adapter gets its own ArrayList copy of the models. It uses childFragmentManager, so
        // the pages belong to this sheet.
        habitCompletedBottomSheetPagerAdapter = HabitCompletedBottomSheetPagerAdapter(childFragmentManager, ArrayList(data))
        binding.viewPager.adapter = habitCompletedBottomSheetPagerAdapter

        // Page 0 is shown first, but the page listener only fires on later changes, so its colour
        // is applied here. An empty list leaves the background colours as they are.
        if (data.isNotEmpty()) {
            updateColors(data[DEFAULT_PAGE_INDEX])
        }

        // A single goal has nothing to swipe to, so the indicator is hidden. Otherwise it is bound
        // to the pager, starts on page 0, and uses fg_text_secondary for both stroke and fill.
        if (data.size > 1) {
            binding.pageIndicator.setViewPager(binding.viewPager)
            binding.pageIndicator.onPageSelected(DEFAULT_PAGE_INDEX)
            binding.pageIndicator.strokeColor =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.fg_text_secondary,
                )
            binding.pageIndicator.fillColor =
                ContextCompat.getColor(
                    requireContext(),
                    R.color.fg_text_secondary,
                )
            binding.indicator.setVisible()
        } else {
            binding.indicator.setGone()
        }

        binding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                // position can index data directly because the adapter holds copies of the same
                // models in the same order.
                override fun onPageSelected(position: Int) {
                    updateColors(data[position])
                }

                override fun onPageScrollStateChanged(state: Int) {}
            },
        )

        // Passes null instead of the saved state; savedInstanceState is always null here anyway,
        // since a non-null value returned earlier.
        super.onViewCreated(view, null)
    }

    /**
     * Expects a LayerDrawable background with GradientDrawable layers at indexes 1 and 2. mutate()
     * keeps the new colour from reaching other users of the same drawable. Any other shape makes
     * the as? casts yield null, and nothing is recoloured.
     */
    private fun updateColors(data: HabitCompletedBottomSheetModel) {
        val layerDrawable = binding.confirmationBackground.background as? LayerDrawable
        val progressBarFirstItem = (layerDrawable?.getDrawable(1)?.mutate() as? GradientDrawable)
        val progressBarSecondItem = (layerDrawable?.getDrawable(2)?.mutate() as? GradientDrawable)

        progressBarFirstItem?.setColor(ContextCompat.getColor(requireContext(), data.colorResId))
        progressBarSecondItem?.setColor(ContextCompat.getColor(requireContext(), data.colorResId))
    }

    private fun injectDependencies() {
        CommonInjector.get().getComponent(HabitFragmentComponent::class, this)
            .injectBottomSheet(this)
    }

    /**
     * Returns null when there is no stored streak data or no current streak for the habit type.
     */
    private fun getCurrentHabitStreakCount(habitType: HabitType): Int? {
        return HabitStreakInteractor.loadStreakData(habitType)?.streakDataJsonModel?.currentStreak
    }

    companion object {
        private const val DEFAULT_PAGE_INDEX = 0
    }
}
