/*
 * Builds a horizontally scrollable grid of two rows from an ActivityEditableData: a top row of set
 * cells showing amount and optional weight, and a bottom row of rest cells showing seconds.
 * setData clears the vertical scrollContainer, adds the set row and then the rest row, and wires
 * taps to the Listener using each cell's tag as its index. Cell widths come from
 * calculateItemWidth, which divides the measured width into slots of five. canAddSet decides both
 * whether a trailing add cell appears and which cell gets the rounded end background.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.activity_core.domain.model.activity.set.TordeZa
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.extensions.inflateView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.features.ui.activity.databinding.WidgetActivityEditRectangleBinding
import velrato.android.features.ui.activity.databinding.WidgetActivityEditRestBinding
import velrato.android.features.ui.activity.databinding.WidgetTordeZaCollectionAddBinding
import velrato.android.virtuagym.pro.huxsport.R
import kotlin.math.min

class TordeZaCollectionView(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    /**
     * Callbacks receive the index stored in the tapped cell's tag, not a position recomputed at
     * tap time.
     */
    interface Listener {
        fun onSetSelected(position: Int)
        fun onRestSelected(position: Int)
        fun onAddSetClicked()
    }

    var listener: Listener? = null

    /**
     * The resource read is deferred to first use and then reused for every layout pass.
     */
    private val dividerSpacingLazy = lazy {
        context.resources.getDimensionPixelSize(R.dimen.activity_player_set_divider_spacing)
    }
    private val dividerSpacing: Int
        get() = dividerSpacingLazy.value.toInt()

    /**
     * Replaced wholesale by setData and only read during that call's layout.
     */
    var sets = listOf<TordeZa>()
    private var showWeight: Boolean = true
    /**
     * False while the flow is loading; this turns off the add cell and switches width calculation
     * to fit only the existing sets.
     */
    private var compactLayout: Boolean = true
    /**
     * Decides whether click listeners are attached at all during setData, so it cannot disable
     * cells that are already built.
     */
    private var clickEnabled: Boolean = true

    /**
     * Read once at construction, so padding changed later is not included in width calculations.
     */
    private val horizontalPadding = paddingStart + paddingEnd

    /**
     * A vertical column whose first child is the set row and whose second child is the rest row.
     */
    lateinit var scrollContainer: LinearLayout

    init {
        isHorizontalScrollBarEnabled = false
        overScrollMode = OVER_SCROLL_NEVER
        clipToPadding = false

        scrollContainer = LinearLayout(context)
        scrollContainer.layoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
        scrollContainer.orientation = LinearLayout.VERTICAL
        addView(scrollContainer)
    }

    /**
     * True only in compact mode with fewer than ten sets; otherwise the last real cell is treated
     * as the end of the row.
     */
    fun canAddSet(numberOfSets: Int): Boolean {
        return compactLayout && numberOfSets < MAX_SETS
    }

    /**
     * Compact mode always sizes five slots with four gaps; for example, a width of 1000, padding
     * of 40 and spacing of 10 give (1000-40-40)/5 = 184. Otherwise it divides among min(sets, 5)
     * cells, so three sets give (1000-40-20)/3 = 313. Zero sets in non-compact mode would divide
     * by zero.
     */
    fun calculateItemWidth(numberOfSets: Int, dividerSpacing: Int): Int {
        return if (compactLayout) {
            (measuredWidth - horizontalPadding - dividerSpacing * (MAX_SETS / 2 - 1)) / (MAX_SETS / 2)
        } else {
            val numDisplays = min(numberOfSets, MAX_SETS / 2)
            (measuredWidth - horizontalPadding - (numDisplays - 1) * dividerSpacing) / numDisplays
        }
    }

    /**
     * Relies on measuredWidth, which is zero before the first measure pass, so call it after
     * layout for positive sizes.
     */
    fun setData(
        data: ActivityEditableData,
        listener: Listener,
    ) {
        showWeight = data.isWeightsTracked
        sets = data.sets
        compactLayout = !data.flowConfig.isLoading
        // Clicks stay enabled during loading only when the flow starts at a nonzero index.
        clickEnabled = !data.flowConfig.isLoading || data.flowConfig.startIndex != 0
        this.listener = listener

        // Clearing first keeps repeated calls from stacking rows; with an empty list the view
        // stays blank.
        scrollContainer.removeAllViews()
        if (sets.isNotEmpty()) {
            val context = context
            val setsCollectionLayout = LinearLayout(context)
            setsCollectionLayout.orientation = LinearLayout.HORIZONTAL
            // The set row height equals one compact slot width, so cells are square in compact
            // mode (184 in the example above).
            val size = (measuredWidth - horizontalPadding - dividerSpacing * (MAX_SETS / 2 - 1)) / (MAX_SETS / 2)
            setsCollectionLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, size)

            val setCount = sets.size
            val divSpacing = dividerSpacing
            val setItemWidth = calculateItemWidth(setCount, divSpacing)
            for ((index, tordeZa) in sets.withIndex()) {
                // A cell is last only when no add cell follows it, so in compact mode with room
                // left no set cell gets the rounded end or loses its margin.
                val isLast: Boolean = (!canAddSet(setCount) && index == setCount - 1)

                val rectangleBinding = WidgetActivityEditRectangleBinding.inflate(LayoutInflater.from(context), this)
                val rectangleView = rectangleBinding.root
                val rectParams = rectangleView.layoutParams as FrameLayout.LayoutParams
                rectParams.width = setItemWidth
                if (!isLast) {
                    rectParams.marginEnd = this.dividerSpacing
                }
                rectangleView.layoutParams = rectParams
                // A lone set that is also last is rounded on all sides; otherwise the first cell
                // rounds its start, and the last cell rounds its end.
                val backgroundResource = when {
                    isLast && (setCount == 1) -> R.drawable.rectangle_rounded_all_small
                    index == 0 -> R.drawable.rectangle_rounded_start
                    isLast -> R.drawable.rectangle_rounded_end
                    else -> R.drawable.rectangle
                }
                rectangleView.setBackgroundResource(backgroundResource)

                rectangleBinding.amountText.text = tordeZa.amount.toString() + tordeZa.type.unit
                // The index is stored on the view so the shared click lambda can report which cell
                // was tapped.
                rectangleView.tag = index
                if (clickEnabled) {
                    rectangleView.setOnClickListener { view ->
                        this.listener?.onSetSelected(view.tag as Int)
                    }
                }

                if (showWeight) {
                    val weight = tordeZa.weight
                    var weightLabel = "-"
                    // Weights of zero or less are shown as a dash, with the unit still appended.
                    if (weight.value > 0f) {
                        weightLabel = weight.value.formatDecimalTrimmed(1)
                    }
                    val weightUnit = resources.getString(weight.unit.nameResId)
                    rectangleBinding.labelText.text = "$weightLabel $weightUnit"
                    rectangleBinding.labelText.setVisible()
                } else {
                    rectangleBinding.labelText.setGone()
                }
                setsCollectionLayout.addView(rectangleView)
            }

            if (canAddSet(setCount)) {
                val addBinding =
                    WidgetTordeZaCollectionAddBinding(
                        LayoutInflater.from(context).inflate(
                            R.layout.widget_strength_set_collection_add,
                            this,
                            false,
                        ) as LinearLayout,
                    )
                val addView = addBinding.root
                // When sets exist, the add cell closes the row, so it takes the rounded end.
                val addBackgroundResource =
                    if (setCount == 0) R.drawable.rectangle_rounded_all_small else R.drawable.rectangle_rounded_end
                addView.setBackgroundResource(addBackgroundResource)
                if (clickEnabled) {
                    addView.setOnClickListener {
                        this.listener?.onAddSetClicked()
                    }
                }

                val divSpacing = dividerSpacing
                var size = calculateItemWidth(setCount, divSpacing)
                // The add cell fills the empty slots: three sets in compact mode leave 5-3 = 2
                // slots, so 184*2 = 368 wide, ignoring the gaps between those slots.
                if (setCount < MAX_SETS / 2) {
                    size *= (MAX_SETS / 2) - setCount
                }
                setsCollectionLayout.addView(
                    addView,
                    FrameLayout.LayoutParams(size, FrameLayout.LayoutParams.MATCH_PARENT),
                )
            }
            scrollContainer.addView(
                setsCollectionLayout,
            )

            val restCollectionLayout = LinearLayout(context)
            restCollectionLayout.orientation = LinearLayout.HORIZONTAL
            // The rest row's minimum height is half a compact slot, for example 184/2 = 92.
            val restHeight = (measuredWidth - horizontalPadding - dividerSpacing * (MAX_SETS / 2 - 1)) / (MAX_SETS / 2) / 2
            restCollectionLayout.minimumHeight = restHeight

            val restDivSpacing = dividerSpacing
            val restItemWidth = calculateItemWidth(setCount, restDivSpacing)
            for ((index, tordeZa) in sets.withIndex()) {
                // Uses the same rule as the set row so that rest cells line up under their sets
                // with matching rounding and margins.
                val isLast = (!canAddSet(setCount) && index == setCount - 1)

                val restBinding = WidgetActivityEditRestBinding.inflate(LayoutInflater.from(context), this)
                val restView = restBinding.root
                val restParams = restView.layoutParams as FrameLayout.LayoutParams
                restParams.width = restItemWidth
                if (!isLast) {
                    restParams.marginEnd = this.dividerSpacing
                }
                restView.layoutParams = restParams
                val backgroundResource = when {
                    isLast && (setCount == 1) -> R.drawable.rectangle_rounded_all_small
                    index == 0 -> R.drawable.rectangle_rounded_start
                    isLast -> R.drawable.rectangle_rounded_end
                    else -> R.drawable.rectangle
                }
                restView.setBackgroundResource(backgroundResource)

                val durationText = "${tordeZa.restSeconds}${resources.getString(R.string.duration_seconds_veryshort)}"
                restBinding.amountText.text = durationText
                restBinding.amountText.setVisible()

                // For the first entry, attach the duration text to the icon when the row is compact or full
                if (index == 0) {
                    // Only the first rest cell shows the icon; when compact or holding at least
                    // five sets, its amount is pulled next to the icon instead of being anchored
                    // at the end.
                    if (compactLayout || setCount >= (MAX_SETS / 2)) {
                        ConstraintSet().also {
                            it.clone(restView as ConstraintLayout)
                            it.clear(R.id.amount, ConstraintSet.END)
                            it.connect(R.id.amount, ConstraintSet.START, R.id.icon, ConstraintSet.END)
                            it.applyTo(restView as ConstraintLayout)
                        }
                    }
                    restBinding.icon.setVisible()
                } else {
                    restBinding.icon.setGone()
                }

                restView.tag = index
                if (clickEnabled) {
                    restView.setOnClickListener { view ->
                        this.listener?.onRestSelected(view.tag as Int)
                    }
                }
                restCollectionLayout.addView(restView)
            }

            // A placeholder rest cell sits under the add cell to keep both rows the same length;
            // it has no text or index tag.
            if (canAddSet(setCount)) {
                val restView = inflateView(R.layout.widget_activity_edit_rest)

                val backgroundResource =
                    if (setCount == 0) R.drawable.rectangle_rounded_all_small else R.drawable.rectangle_rounded_end
                restView.setBackgroundResource(backgroundResource)

                restView.setOnClickListener { }
                restCollectionLayout.addView(restView)
            }

            scrollContainer.addView(restCollectionLayout)
        }
    }

    companion object {
        /**
         * Caps the sets at ten and defines a slot as one tenth of half the set limit, which is
         * five visible cells.
         */
        private const val MAX_SETS = 10
        const val NO_INDEX = 0
    }
}
