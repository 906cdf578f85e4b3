/*
 * Draws a four-bar chart comparing an activity's past results with its current one, plus a title
 * and formatted value for the chosen statistic. The Android view injects its dependencies,
 * inflates its layout and registers itself as the presenter's view when constructed, so
 * bindHistory must run after construction. bindHistory picks one statistic through getDisplayStat
 * and turns each past activity and the current data into one float. It pads that list to four
 * values, then sizes and colours each bar from it. Tapping the see-history control is passed to
 * the presenter.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import velrato.android.activity_core.domain.model.activity.Activity
import velrato.android.activity_core.domain.model.activity.set.SetType
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.data.unit.Weight
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.domain.conversion.Duration
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.postLayoutToParent
import velrato.android.features.ui.activity.databinding.WidgetActivityDetailHistoryBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import velrato.android.ui.activity.presentation.screen.activity.detail.model.ActivityHistoryFilterType
import velrato.android.ui.activity.presentation.screen.activity.detail.presenter.ActivityDetailHistoryPresenter
import velrato.android.ui.activity.presentation.widget.activity.history.ActivityHistoryInteractor
import velrato.android.virtuagym.pro.huxsport.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ActivityDetailHistoryView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    ActivityDetailHistoryPresenter.View {

    /**
     * Field injection fills these in the init block, so they must not be read before
     * injectActivityDetailHistoryView has run.
     */
    @Inject lateinit var presenter: ActivityDetailHistoryPresenter
    @Inject lateinit var userDetails: UserDetails
    @Inject lateinit var durationFormatter: DurationFormatter
    @Inject lateinit var primaryColor: PrimaryColor

    /**
     * Inflation attaches the layout to this view and happens on first access, which is the
     * seeHistory setup in init.
     */
    private val binding: WidgetActivityDetailHistoryBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetActivityDetailHistoryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Injection runs before the listener and presenter wiring because both read the injected
     * presenter.
     */
    init {
        InjectorActivityUI.viewComponent(this).injectActivityDetailHistoryView(this)

        binding.seeHistory.postLayoutToParent()
        binding.seeHistory.onClick { presenter.onSeeHistoryClicked() }

        presenter.view = this
    }

    /**
     * Results must be in the same order as the bars, with the oldest first, because the current
     * value is always placed in the last bar.
     */
    fun bindHistory(activityEditableData: ActivityEditableData, historyActivities: List<Activity>) {
        // A missing or zero local id counts as not planned, which selects the pre-filled
        // explanation text.
        val isPlannedActivity = (activityEditableData.activityInfo.activityLocalId ?: 0L) != 0L
        setHistoryExplanation(isPlannedActivity)

        presenter.activityEditableData = activityEditableData

        val displayStat = getDisplayStat(activityEditableData)

        presenter.resetFilter()

        // Pad the history values at the front so there are at least 3 of them
        val listToPad = historyActivities.map { activity ->
            val setsOnly = activity.setType == SetType.SECONDS

            // Each past activity becomes a single number for the chosen statistic, and its set
            // type decides the flag passed to the interactor.
            when (displayStat) {
                ActivityHistoryFilterType.MAX_REPS -> ActivityHistoryInteractor.getMaxRepsUnlessFlag(
                    sets = activity.sets,
                    hasPro = setsOnly,
                )

                ActivityHistoryFilterType.DURATION -> activity.duration.totalSeconds.toFloat()

                ActivityHistoryFilterType.MAX_WEIGHT -> ActivityHistoryInteractor.getMaxWeight(activity.sets)

                ActivityHistoryFilterType.MAX_SECONDS -> ActivityHistoryInteractor.getMaxRepsIfFlag(
                    sets = activity.sets,
                    hasPro = setsOnly,
                )
            }
        }.toMutableList()

        // Zeros are added at the front so that real results sit next to the current bar. For
        // example, two past values [10, 20] become [0, 10, 20].
        val countValuesToAdd = 3 - listToPad.size

        if(countValuesToAdd > 0) {
            repeat(countValuesToAdd) {
                listToPad.add(0, 0.0f)
            }
        }

        // Add the last value (current)
        listToPad.add(
            when (displayStat) {
                ActivityHistoryFilterType.MAX_REPS -> {
                    presenter.resetFilter()
                    ActivityHistoryInteractor.getMaxRepsUnlessFlag(
                        sets = activityEditableData.sets,
                        hasPro = activityEditableData.isDurationBased(),
                    )
                }

                ActivityHistoryFilterType.DURATION -> {
                    presenter.resetFilter()
                    activityEditableData.duration.totalSeconds.toFloat()
                }

                ActivityHistoryFilterType.MAX_WEIGHT -> {
                    presenter.resetFilter()
                    ActivityHistoryInteractor.getMaxWeight(activityEditableData.sets)
                }

                ActivityHistoryFilterType.MAX_SECONDS -> {
                    presenter.resetFilter()
                    ActivityHistoryInteractor.getMaxRepsIfFlag(
                        sets = activityEditableData.sets,
                        hasPro = activityEditableData.isDurationBased(),
                    )
                }
            },
        )

        // This read goes through the presenter's view, which the init block set to this instance.
        val view = presenter.view!!
        view.binding.currentFilterTitle.text = view.context.getText(displayStat.nameId)

        val currentValue = listToPad.last()
        // For MAX_WEIGHT, a value of zero or less is shown as "-" followed by the unit name.
        view.binding.currentValueTitle.text = when (displayStat) {
            ActivityHistoryFilterType.MAX_REPS -> "${currentValue.toInt()} x"

            ActivityHistoryFilterType.DURATION -> view.durationFormatter.format(
                duration = Duration(currentValue.toLong(), TimeUnit.SECONDS),
                format = DurationFormatter.DurationFormat.VERY_SHORT,
                smallestUnit = TimeUnit.SECONDS,
            )

            ActivityHistoryFilterType.MAX_WEIGHT -> {
                val weightUnit = view.userDetails.weightUnit

                val valueStr = when {
                    currentValue > 0f -> Weight(currentValue, weightUnit).toDisplayString()

                    else -> "-"
                }

                "$valueStr ${view.resources.getString(weightUnit.nameResId)}"
            }

            ActivityHistoryFilterType.MAX_SECONDS -> "${currentValue.toInt()} ${view.resources.getString(R.string.duration_seconds_veryshort)}"
        }

        val barViews = listOf(view.binding.barChart1, view.binding.barChart2, view.binding.barChart3, view.binding.barChart4)
        val lastView = barViews.last()

        // The chart only updates when there are exactly four values: three padded or past values
        // plus the current one. With four or more past activities the list is longer, so the bars
        // keep their previous look and an exception is logged.
        if (listToPad.size != barViews.size) {
            ActivitySyncCallbacks.logException("Activity history size always needs to have the same size as the chart bars")
        } else {
            val maxValueToDisplay: Float = listToPad.maxOrNull() ?: 0f
            // Each bar's height is its value divided by the largest value, and a zero value gets
            // full height. For example, [0, 10, 20, 30] gives heights 1, 0.33, 0.67 and 1. Because
            // a value of zero never reaches the division, there is no division by zero even when
            // every value is zero.
            listToPad.forEachIndexed { index, item ->
                val ratio = if (item == 0f) 1f else item / maxValueToDisplay

                // The last bar shows the current value and takes the primary brand colour, and the
                // earlier bars are grey.
                val isCurrent = barViews[index] == lastView

                val layoutParams = barViews[index].layoutParams as ConstraintLayout.LayoutParams
                layoutParams.matchConstraintPercentHeight = ratio
                barViews[index].layoutParams = layoutParams

                // A zero value marks a padded or empty entry, which is drawn as a 1dp outline at
                // full height instead of a filled bar.
                val hasValue = item != EMPTY_VALUE.toFloat()

                val drawable = GradientDrawable()
                val color = if(isCurrent) {
                    view.primaryColor.resolveColor()
                } else {
                    ContextCompat.getColor(view.context, R.color.secondary_grey)
                }

                drawable.shape = GradientDrawable.RECTANGLE
                // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
                // bottom-left corners. Only the top corners are rounded, so the bars rest flat on
                // the baseline.
                drawable.cornerRadii = floatArrayOf(100f, 100f, 100f, 100f, 0f, 0f, 0f, 0f)
                // Empty bars are only outlined, bars with a value are filled
                if (!hasValue) {
                    drawable.setStroke(dipToPx(1, view.context), color)
                } else {
                    drawable.setColor(color)
                }

                ViewCompat.setBackground(barViews[index], drawable)
            }
        }
    }

    /**
     * The checks run in order and the first match wins: cardio beats weights, weights beat
     * duration-based, and reps is the fallback.
     */
    private fun getDisplayStat(activityEditableData: ActivityEditableData): ActivityHistoryFilterType {
        return when {
            activityEditableData.definitionInfo.isCardio -> ActivityHistoryFilterType.DURATION

            activityEditableData.definitionInfo.usesWeights -> ActivityHistoryFilterType.MAX_WEIGHT

            activityEditableData.isDurationBased() -> ActivityHistoryFilterType.MAX_SECONDS

            else -> ActivityHistoryFilterType.MAX_REPS
        }
    }

    /**
     * Planned activities, those with a non-zero local id, get the general explanation, and the
     * others get the pre-filled one.
     */
    private fun setHistoryExplanation(isPlannedActivity: Boolean) {
        val explanationResId = when (isPlannedActivity) {
            true -> R.string.history_explanation_general
            false -> R.string.history_explanation_pre_filled
        }
        binding.historyExplanation.text = resources.getString(explanationResId)
    }

    companion object {
        /**
         * This is the value that bindHistory compares each bar value with to decide whether the
         * bar is drawn as an outline.
         */
        const val EMPTY_VALUE = 0
    }
}
