/*
 * Builds one column of a nutrition history card: the item layout is inflated into this view, four
 * bar images are sized from the day's percentages, and a label shows the day number and
 * abbreviated month. Injection must run first in init because the bar sizing reads the injected
 * converter; the date label is set after the bars.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.view

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.conversion.DimensionConverter
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel
import velrato.virtuagym.client.android.databinding.WidgetNutritionHistoryCardItemBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class NutritionHistoryItemView(
    context: Context,
    var nutritionHistory: NutritionHistoryItemJsonModel,
    var shouldAnimate: Boolean
) : LinearLayout(context) {

    /**
     * Inflates with attachToRoot true, so the item layout becomes a child of this view; the first
     * access happens in init.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetNutritionHistoryCardItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @Inject
    lateinit var dimensionConverter: DimensionConverter

    init {
        // Must come before animateProgress, which reads the lateinit dimensionConverter and would
        // throw if it were not yet injected.
        Injector.getViewComponent(this).injectNutritionHistoryItemView(this)

        // Zero width with weight 1 lets sibling items in a horizontal parent share the width
        // equally.
        layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

        animateProgress(binding.kcalProgress, nutritionHistory.caloriesPerc)
        animateProgress(binding.carbProgress, nutritionHistory.carbsPerc)
        animateProgress(binding.proteinProgress, nutritionHistory.proteinsPerc)
        animateProgress(binding.fatsProgress, nutritionHistory.fatsPerc)

        val dateCalendar = Calendar.getInstance().apply {
            // The model date must match yyyy-MM-dd or parse throws; Locale.ENGLISH keeps parsing
            // independent of the device locale.
            time = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(nutritionHistory.date)
        }
        val date = Timestamp.fromCalendar(dateCalendar)
        // Formats the month name with Language.supportedLocale, unlike the parse step.
        val dayAndMonth = String.format("%s %s", date.dayOfMonth.toString(), SimpleDateFormat("MMM", Language.supportedLocale).format(date.toCalendar().time))

        binding.date.text = dayAndMonth
    }

    fun animateProgress(view: ImageView, progress: Int) {
        val maxHeight = dimensionConverter.dpToPixels(IMAGE_HEIGHT_IN_DP.toFloat())
        val minHeight = dimensionConverter.dpToPixels(3f)
        // A progress of 150 maps to the full height, so 75 gives half of it; 0 is raised to 3dp so
        // an empty bar stays visible, and values above 150 exceed the full height.
        val newHeight = (progress / 150f * maxHeight).roundToInt().coerceAtLeast(minHeight)

        // Starts from the current measured height, which is 0 while the view has not been measured
        // yet, so a new bar grows from nothing.
        ValueAnimator.ofInt(view.measuredHeight, newHeight).apply {
            // With a duration of 0, the bar is set straight to its final height.
            duration = if (shouldAnimate) { 300L } else { 0L }
            addUpdateListener { animation ->
                // resize the bar to the current animated height
                view.layoutParams.height = animation.animatedValue as Int
                view.requestLayout()
            }
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    companion object {
        const val IMAGE_HEIGHT_IN_DP = 84
    }
}
