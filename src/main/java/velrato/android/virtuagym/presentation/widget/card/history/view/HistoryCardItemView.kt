/*
 * Builds one bar of a history bar chart, meant to sit in a horizontal LinearLayout next to its
 * siblings. The constructor stores the item and injects the navigator. It sizes the bar from the
 * item's kcal against the largest kcal, up to 84dp, and animates it from its current height to
 * that size. It then fills the value and date labels. A tap opens the diary at the item's period
 * start.
 */
package velrato.android.virtuagym.presentation.widget.card.history.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.data.Language
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.extensions.setOnClickListener
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.card.history.model.HistoryCardItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.WidgetHistoryCardItemBinding
import java.text.SimpleDateFormat
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class HistoryCardItemView(
    context: Context,
    item: HistoryCardItem,
    maxKcal: Int,
    animate: Boolean
) : LinearLayout(context) {

    companion object {
        /**
         * Each animation frame writes the new pixel height into the bar's layout params;
         * requestLayout is needed because changing the params alone does not trigger a new layout
         * pass.
         */
        fun updateHeight(view: HistoryCardItemView, animation: ValueAnimator) {
            view.binding.barProgress.layoutParams.height = animation.animatedValue as Int
            view.binding.barProgress.requestLayout()
        }

        /**
         * Puts the day of month first, then the short month name in the supported locale; for
         * example, the 5th of March gives "5 Mar" in English.
         */
        fun formatTimestamp(timestamp: Timestamp): String {
            val day = timestamp.dayOfMonth.toString()
            val month = SimpleDateFormat("MMM", Language.getSupportedLocale()).format(timestamp.toCalendar().time)
            return "%s %s".format(day, month)
        }
    }

    @Inject lateinit var navigator: Navigator

    lateinit var item: HistoryCardItem

    /**
     * The layout is inflated and added as a child on first access. NONE means the lazy value uses
     * no locking.
     */
    private val binding: WidgetHistoryCardItemBinding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetHistoryCardItemBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_history_card_item, this, false).also {
            this@HistoryCardItemView.addView(it)
        })
    }

    init {
        this.item = item
        // Injection has to run before the click listener below reads navigator.
        Injector.getViewComponent(this).injectHistoryCardItemView(this)
        // A width of 0 with a weight of 1 makes all sibling bars share the parent's width equally.
        layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)

        rootView.setOnClickListener { navigator.openDiary(item.periodStart, null) }

        val maxHeightDp = 84f
        val maxHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxHeightDp , resources.displayMetrics)
        // A maxKcal of 0 gives a height of 0 instead of dividing by zero. Example: 500 of 1000
        // kcal at density 2 gives 0.5 × 168px = 84px.
        val newHeight = if (maxKcal == 0) 0 else {
            val heightPercentage = item.kcalTotal.toFloat() / maxKcal
            (heightPercentage * maxHeight).roundToInt()
        }

        // Before the first measure pass, measuredHeight is 0, so the bar grows from nothing.
        val animator = ValueAnimator.ofInt(binding.barProgress.measuredHeight, newHeight)
        // A duration of 0 jumps straight to the final height.
        animator.duration = if (animate) 300 else 0
        animator.addUpdateListener { animation ->
            updateHeight(this, animation)
        }
        animator.interpolator = DecelerateInterpolator()
        animator.start()

        binding.barValue.text = item.kcalTotal.toString()
        // With a periodEnd, this gives a range such as "3 - 9 Mar"; without one, it gives just "3
        // Mar".
        binding.date.text = item.periodEnd?.let {
            "${item.periodStart.dayOfMonth} - ${formatTimestamp(it)}"
        } ?: formatTimestamp(item.periodStart)
    }
}
