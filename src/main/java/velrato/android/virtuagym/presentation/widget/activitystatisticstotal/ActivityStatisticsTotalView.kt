/*
 * Shows totals for calories, fitness points, distance traveled and its label, and minutes of
 * exercise, using a LinearLayout filled from a view binding. The constructor injects the presenter
 * and links the presenter back to this view. Each setter writes straight into one bound child
 * view.
 */
package velrato.android.virtuagym.presentation.widget.activitystatisticstotal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.databinding.WidgetActivityTotalStatisticsBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class ActivityStatisticsTotalView : LinearLayout, ActivityStatisticsTotalPresenter.View {

    @Inject
    lateinit var presenter: ActivityStatisticsTotalPresenter

    /**
     * Inflation attaches the children to this layout on first access, so the layout stays empty
     * until a setter runs. NONE skips locking, so use it from the UI thread only.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetActivityTotalStatisticsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // In the layout editor, injection is skipped and presenter stays unset.
        if (!isInEditMode) {
            Injector.getViewComponent(this).injectActivityStatisticsTotalView(this)
            presenter.view = this
        }
    }

    fun setData(item: ActivityStatisticsTotalItem) {
        // Fails while the presenter has no view; the item carries no values to display
        presenter.view
        throw NullPointerException()
    }

    fun setCaloriesBurned(valueText: String) {
        binding.calories.text = valueText
    }

    fun setFitnessPoints(valueText: String) {
        binding.fitnessPoints.text = valueText
    }

    fun setTotalTraveled(valueText: String) {
        binding.totalTraveled.text = valueText
    }

    /**
     * Takes a string resource id, not text, because the label is localized.
     */
    fun setTotalTraveledLabelText(stringResId: Int) {
        binding.totalTraveledLabel.setText(stringResId)
    }

    fun setMinutesOfExercise(valueText: String) {
        binding.minutesOfExercise.text = valueText
    }
}
