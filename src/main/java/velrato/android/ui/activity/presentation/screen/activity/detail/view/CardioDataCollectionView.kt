/*
 * Builds a vertical stack of cardio metric tiles from an ActivityEditableData. bind clears all
 * children, then adds a top row holding either one duration tile or duration, distance and speed
 * tiles, and may add a rest row beneath it. Each tile is a freshly inflated rectangle binding that
 * setupDataBubbleView sizes and styles, choosing the corner drawable from the tile's place in the
 * row. Tile widths and row heights come from measuredWidth, so they follow the last measure pass.
 * Taps go to the Listener stored by bind, but only when clickEnabled, which bind sets again before
 * it builds any tile.
 */
package velrato.android.ui.activity.presentation.screen.activity.detail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import velrato.android.activity_core.domain.model.activityeditabledata.ActivityEditableData
import velrato.android.common.domain.conversion.DurationFormatter
import velrato.android.common.extensions.formatDecimalTrimmed
import velrato.android.common.extensions.setVisible
import velrato.android.features.ui.activity.R
import velrato.android.features.ui.activity.databinding.WidgetActivityEditRectangleBinding
import velrato.android.features.ui.activity.databinding.WidgetActivityEditRestBinding
import velrato.android.ui.activity.injection.InjectorActivityUI
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Displays the cardio data of an [ActivityEditableData] as a row of bubbles, with an optional rest row below it.
 */
class CardioDataCollectionView : LinearLayout {

    companion object {
        /**
         * bind compares this with flowConfig.startIndex; loading from this index turns clicks off.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Filled by the injector call in the constructor and used to format the duration in seconds as
     * VERY_SHORT text.
     */
    @Inject
    lateinit var durationFormatter: DurationFormatter

    /**
     * Read from resources once, on first access; it is the gap between tiles and appears in both
     * width formulas.
     */
    private val dividerSpacing: Int by lazy { context.resources.getDimensionPixelSize(R.dimen.spacer_default) }

    // Height of one of five equally spaced columns
    val topRowHeight: Int
        get() = lazy { (measuredWidth - dividerSpacing * 4) / 5 }.value

    /**
     * Replaced on every bind; the click lambdas read it when tapped, so a tap reaches the listener
     * from the latest bind.
     */
    private var listener: Listener? = null
    /**
     * Tiles check this when they attach click handlers, so bind must set it before
     * setupDataBubbles runs.
     */
    private var clickEnabled = true

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        // Injection runs here, so durationFormatter is ready before the first bind.
        InjectorActivityUI.viewComponent(this).injectCardioDataCollectionView(this)
    }

    /**
     * Each call inflates a new binding, because the lazy is read at once and never kept. Passing
     * this as the parent gives the root LinearLayout layout params, which setupDataBubbleView
     * casts.
     */
    fun createRectangleBinding(): WidgetActivityEditRectangleBinding {
        return lazy(LazyThreadSafetyMode.NONE) {
            WidgetActivityEditRectangleBinding.inflate(LayoutInflater.from(context), this)
        }.value
    }

    fun bind(activityEditableData: ActivityEditableData, listener: Listener) {
        // Clicks are off only while loading from the default start index; loading from any other
        // index still allows them.
        clickEnabled = !(activityEditableData.flowConfig.isLoading && activityEditableData.flowConfig.startIndex == DEFAULT_INDEX)
        this.listener = listener
        // Rebuilding from scratch keeps repeated binds from stacking rows or keeping old click
        // handlers.
        removeAllViews()

        setupDataBubbles(activityEditableData)

        // The top row is already in place here; the rest row is skipped while loading and for
        // activities with an external origin.
        if (activityEditableData.flowConfig.isLoading || activityEditableData.activityInfo.externalOrigin != null) {
            return
        }

        //Add rest data view
        val restBinding by lazy(LazyThreadSafetyMode.NONE) {
            WidgetActivityEditRestBinding.inflate(LayoutInflater.from(context), this)
        }
        val restRow = restBinding.root
        // Half the top-row height. For example, a width of 1080 px with 16 px spacing gives
        // topRowHeight (1080-64)/5 = 203, so the rest row is at least 101 px tall.
        restRow.minimumHeight = topRowHeight / 2
        restBinding.icon.setVisible()
        // restPeriod fills the rest_as_unit format string.
        restBinding.amountText.text = resources.getString(R.string.rest_as_unit, activityEditableData.restPeriod)
        restBinding.amountText.setVisible()

        if (clickEnabled) {
            restRow.setOnClickListener {
                this.listener?.onRestClicked()
            }
        }

        addView(restRow)
    }

    private fun setupDataBubbles(activityEditableData: ActivityEditableData) {
        //Figure out how many bubbles and perhaps columns we need
        val isDurationOnly = activityEditableData.activityInfo.externalOrigin != null
                && activityEditableData.distance.value == 0f
                && activityEditableData.speed.roundedValue == 0f

        // Duration-only activities show a single column even when the definition has a distance.
        val hasRestData = activityEditableData.definitionInfo.hasDistance && !isDurationOnly
        // Three columns hold the duration, distance and speed tiles; one column holds duration
        // alone.
        val columns = if (hasRestData) 3 else 1
        // Splits the width left after the gaps; 1080 px, 16 px spacing and 3 columns give
        // (1080-32)/3 = 349 px per tile.
        val columnWidth = (measuredWidth - (columns - 1) * dividerSpacing) / columns

        val row = LinearLayout(context)

        val rectangleBinding = createRectangleBinding()
        // The duration tile is always first, and it has siblings exactly when hasRestData holds.
        setupDataBubbleView(
            rectangleBinding,
            true,
            activityEditableData.definitionInfo.hasDistance && !isDurationOnly,
            columnWidth,
            durationFormatter.format(activityEditableData.duration, DurationFormatter.DurationFormat.VERY_SHORT, TimeUnit.SECONDS),
            context.getString(R.string.duration)
        ) {
            listener?.onDurationClicked()
        }

        row.addView(rectangleBinding.root)

        if (hasRestData) {
            //Add distance view
            val disData = activityEditableData.distance
            // A distance of zero or less shows "-" instead of a number.
            val disStr = if (disData.value > 0) {
                "${disData.value.formatDecimalTrimmed(2)} ${resources.getString(disData.unit.nameResId)}"
            } else {
                "-"
            }
            val disBinding = createRectangleBinding()
            // The middle tile gets a plain rectangle and a trailing gap.
            setupDataBubbleView(
                disBinding,
                false,
                hasRestData,
                columnWidth,
                disStr,
                resources.getString(R.string.distance)
            ) {
                listener?.onDistanceClicked()
            }
            row.addView(disBinding.root)

            //Add speed view
            val spdData = activityEditableData.speed
            // The rounded speed is used for both the zero check and the text, with one decimal.
            val spdStr = if (spdData.roundedValue > 0) {
                "${spdData.roundedValue.formatDecimalTrimmed(1)} ${resources.getString(spdData.unit.nameResId)}"
            } else {
                "-"
            }
            val spdBinding = createRectangleBinding()
            // The last tile has no siblings, so it gets the rounded end and no margin.
            setupDataBubbleView(
                spdBinding,
                false,
                false,
                columnWidth,
                spdStr,
                resources.getString(R.string.speed)
            ) {
                listener?.onSpeedClicked()
            }
            row.addView(spdBinding.root)
        }
        // The row height uses the five-column formula even though the width is split into one or
        // three tiles.
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, topRowHeight))
    }

    fun setupDataBubbleView(
        rectangleBinding: WidgetActivityEditRectangleBinding,
        isFirst: Boolean,
        hasMoreSiblings: Boolean,
        columnWidth: Int,
        value: String,
        label: String,
        clickCallback: () -> Unit
    ) {
        val bubbleView = rectangleBinding.root
        // Each inflate gives fresh layout params, so no margin carries over from an earlier tile.
        val viewLayoutParams = (bubbleView.layoutParams as LayoutParams).apply {
            width = columnWidth
            if (hasMoreSiblings) {
                marginEnd = dividerSpacing
            }
        }

        bubbleView.setLayoutParams(viewLayoutParams)

        // Rounded corners only on the outer edges of the row
        if (hasMoreSiblings) {
            // First tile with siblings gets a rounded start, a middle tile stays plain, a lone
            // tile is rounded all round, and the last tile gets a rounded end.
            if (isFirst) {
                bubbleView.setBackgroundResource(R.drawable.rectangle_rounded_start)
            } else {
                bubbleView.setBackgroundResource(R.drawable.rectangle)
            }
        } else if (isFirst) {
            bubbleView.setBackgroundResource(R.drawable.rectangle_rounded_all_small)
        } else {
            bubbleView.setBackgroundResource(R.drawable.rectangle_rounded_end)
        }

        rectangleBinding.amountText.text = value
        rectangleBinding.labelText.text = label

        // With clicks disabled no handler is set, and since bind rebuilds the views, no old
        // handler is left behind.
        if (clickEnabled) {
            bubbleView.setOnClickListener {
                clickCallback()
            }
        }
    }

    /**
     * Each callback belongs to one tile or to the rest row.
     */
    interface Listener {
        fun onRestClicked()
        fun onDistanceClicked()
        fun onSpeedClicked()
        fun onDurationClicked()
    }
}
