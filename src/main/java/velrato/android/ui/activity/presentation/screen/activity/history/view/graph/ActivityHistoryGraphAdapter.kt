/*
 * Binds activity history entries as a bar graph, one bar per item, each scaled against the largest
 * value of the chosen metric. Subclasses hold the metric index and animate flag and supply that
 * maximum through getSelectedValue. Each item gives its own value and label for the index.
 * setMetric and setLoading only change state, so the bars show the change only on the next bind.
 * Height animators are tracked per view holder so that a rebind cancels the previous one before
 * starting another.
 */
package velrato.android.ui.activity.presentation.screen.activity.history.view.graph

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.dipToPx
import velrato.android.common.extensions.dipToPxFloat
import velrato.android.features.ui.activity.databinding.ViewHolderActivityHistoryGraphItemBinding
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.ceil
import kotlin.math.roundToInt

abstract class ActivityHistoryGraphAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Adapter position of the highlighted bar, where -1 highlights none.
     */
    var selectedPosition: Int = -1

    /**
     * Assigning a new list does not notify observers, so the caller must trigger the rebind.
     */
    var items: List<ActivityHistoryGraphItem> = emptyList()

    /**
     * Holds at most one running animator per view holder.
     */
    private val barAnimators = mutableMapOf<RecyclerView.ViewHolder, ValueAnimator>()

    abstract var selectedIndex: Int
    abstract var animate: Boolean

    init {
        // Stable ids come from each entry's activityId, so entries in one list need distinct
        // activity ids for RecyclerView to match them across updates.
        setHasStableIds(true)
    }

    abstract fun getSelectedValue(): Float

    /** Selects the metric the bars show (the meaning of the index depends on the adapter). */
    fun setMetric(metric: Int) {
        selectedIndex = metric
    }

    /** While loading, the next bind animates the bars to their new heights. */
    fun setLoading(isLoading: Boolean) {
        animate = isLoading
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].item.activityId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ActivityHistoryGraphItemViewHolder(ViewHolderActivityHistoryGraphItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = vh as ActivityHistoryGraphItemViewHolder
        // Rounding the maximum up keeps every bar at or below full height, so a maximum of 7.3
        // becomes 8.
        val maximumValue = ceil(getSelectedValue()).toInt()

        val item = items[position]
        // Compares against the holder's current adapter position rather than the position
        // argument.
        val itemSelected = selectedPosition == viewHolder.adapterPosition
        val barSelected = selectedIndex
        val shouldAnimateBar = animate

        viewHolder.binding.root.setOnClickListener { view ->
            viewHolder.onItemClick(view)
        }

        val barValue = item.getValue(barSelected)
        val barLabel = item.getLabel(barSelected)

        val context = viewHolder.itemView.context
        // Full bar height is 78 dp, converted to pixels for this screen.
        val maxBarHeightPixels = dipToPxFloat(context, 78f)

        // Update background drawable
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dipToPx(6, context).toFloat()
            setColor(viewHolder.primaryColor.resolveColor())
        }
        viewHolder.binding.barProgress.background = backgroundDrawable

        // A value of 4 against a maximum of 8 fills half of the full height, about 39 dp in
        // pixels. A zero maximum skips the division and draws an empty bar.
        val toHeight = if (maximumValue > 0) ((barValue / maximumValue) * maxBarHeightPixels).roundToInt() else 0

        // Update bar progress size
        barAnimators.remove(viewHolder)?.cancel()
        // The animator from any earlier bind of this holder is cancelled first, so two animators
        // never write the same height.
        if (shouldAnimateBar) {
            // The animation starts from the current measured height, so a recycled holder grows or
            // shrinks from whatever bar it showed before.
            val animator = ValueAnimator.ofInt(viewHolder.binding.barProgress.measuredHeight, toHeight).apply {
                duration = 400
                addUpdateListener {
                    viewHolder.binding.barProgress.layoutParams.height = it.animatedValue as Int
                    viewHolder.binding.barProgress.requestLayout()
                }
            }
            animator.start()
            barAnimators[viewHolder] = animator
        } else {
            viewHolder.binding.barProgress.layoutParams.height = toHeight
            viewHolder.binding.barProgress.requestLayout()
        }

        // Set bar value label
        viewHolder.binding.barValue.apply {
            text = barLabel
            // Labels longer than four characters drop to 10 dp text. For example, "12.5" keeps the
            // body text size while "123.4" shrinks.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, if (barLabel.length > 4) dipToPx(10, context).toFloat() else viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.text_body_1).toFloat())
        }

        // Set date
        val dateLabel = "${item.item.detailText.value} ${item.item.summaryText.value}"
        viewHolder.binding.date.text = dateLabel

        // The selected bar is fully opaque with primary-colored text, while all other bars are
        // half transparent with theme text colors.
        when (itemSelected) {
            true -> {
                viewHolder.binding.barProgress.alpha = 1f
                viewHolder.binding.barValue.setTextColor(viewHolder.primaryColor.resolveColor())
                viewHolder.binding.date.setTextColor(viewHolder.primaryColor.resolveColor())
            }
            false -> {
                viewHolder.binding.barProgress.alpha = 0.5f
                viewHolder.binding.barValue.setTextColor(ContextCompat.getColor(context, R.color.fg_text_primary))
                viewHolder.binding.date.setTextColor(ContextCompat.getColor(context, R.color.fg_text_tertiary))
            }
        }
    }
}
