package velrato.android.common.presentation.widget.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.common.injection.CommonInjector
import velrato.android.features.common.databinding.WidgetSliderBinding
import velrato.android.virtuagym.pro.huxsport.R
import javax.inject.Inject
import kotlin.math.abs

class SliderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @Inject
    lateinit var primaryColor: PrimaryColor

    interface Listener {
        fun onOptionSelected(index: Int)
        fun onDragStarted()
        fun onDragSettled()
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetSliderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val optionViews = arrayListOf<TextView>()
    var maxScrollX: Int? = null
    private var isSettling = false
    var downEvent: MotionEvent? = null

    /**
     * Registered listener for slider events.
     */
    private var listener: Listener? = null

    private val dragHelper = ViewDragHelper.create(binding.slidingContainer, object : ViewDragHelper.Callback() {
        private var captureTimeMillis = 0L
        private var captureStartX = 0F

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            captureTimeMillis = System.currentTimeMillis()
            captureStartX = child.x
            return child == binding.slidingElement
        }

        override fun onViewDragStateChanged(state: Int) {
            when (state) {
                ViewDragHelper.STATE_DRAGGING -> listener?.onDragStarted()
                ViewDragHelper.STATE_IDLE -> listener?.onDragSettled()
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Calculate the velocity
            val timeElapsed = System.currentTimeMillis() - captureTimeMillis
            val distanceTravelled = releasedChild.x - captureStartX
            // Velocity uses wall-clock time since capture; releasing in the same millisecond
            // divides by zero and gives an infinite or NaN value.
            val dragVelocity = distanceTravelled / timeElapsed

            // If there's a really fast drag gesture, it always moves to another option in that direction
            // But if the gesture is not that fast, the view will remain in the same spot if it's been dragged less than 50%.
            val selectedIndex = if (abs(dragVelocity) > 0.6F) {
                when {
                    // If no option matches in the drag direction the index is -1, and selectOption
                    // would then throw on the list lookup.
                    dragVelocity < 0 -> optionViews.indexOfLast { it.x <= releasedChild.x }
                    else -> optionViews.indexOfFirst { it.x >= releasedChild.x }
                }
            } else {
                // Determine which option starts just before the center of the thumb
                val thumbCenter = releasedChild.x + (releasedChild.width / 2F)
                optionViews.indexOfLast { it.x <= thumbCenter }
            }

            // Move the thumb to the selected index position.
            selectOption(selectedIndex)
            listener?.onOptionSelected(selectedIndex)
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            // Calculate the max scroll position on first drag.
            if (maxScrollX == null) {
                // Cached on the first drag after options are set; populateOptions resets it to
                // null so a new option count gets a new bound.
                maxScrollX = optionViews.last().x.toInt()
            }

            // Restrict the bounds of the thumb to prevent dragging beyond to the extremes
            return left.coerceAtMost(maxScrollX!!).coerceAtLeast(0)
        }
    })

    init {
        // Recalculate x positions of the options when the layout width changes, i.e. on layout render, rotation, etc.
        binding.slidingElement.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
            if (optionViews.isNotEmpty()) {
                // The thumb is one option wide, so the options sit a thumb's width apart; with 4
                // options on a 400 px track they sit at x 0, 100, 200 and 300.
                val optionWidth = right - left
                optionViews.forEachIndexed { index, view -> view.x = (index * optionWidth).toFloat() }
            }
        }

        inject()
    }

    private fun inject() {
        CommonInjector.getViewComponent(this).injectSliderView(this)
    }

    override fun computeScroll() {
        // Drives the settle animation started by settleCapturedViewAt or smoothSlideViewTo, one
        // frame per invalidation.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Adapts the view to show the given [optionResIds] as options.
     */
    fun populateOptions(selectedIndex: Int, optionResIds: List<Int>) {
        // Clamps selectedIndex into 0..size; an index equal to size matches no option and so never
        // gets the initial layout listener.
        val numberOfOptions = maxOf(0, minOf(selectedIndex, optionResIds.size))

        // Size the sliding container to the number of options
        binding.slidingContainer.weightSum = optionResIds.size.toFloat()
        binding.slidingContainer.requestLayout()

        optionViews.clear()
        maxScrollX = null
        // Clear the options and add new ones to reflect the new size.
        binding.optionsContainer.removeAllViews()

        optionResIds.forEachIndexed { index, option ->
            val optionView = UIExtensionsUtils.inflateView(binding.optionsContainer, R.layout.widget_slider_text_view) as TextView
            optionView.text = resources.getString(option)
            when (index) {
                selectedIndex -> setOptionAsSelected(optionView)
                else -> setOptionAsUnselected(optionView)
            }
            // Positions are only known after layout, so the initial selection waits for this
            // option's first layout and then removes its own listener.
            if (index == numberOfOptions) {
                optionView.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        selectOption(numberOfOptions)
                        optionView.removeOnLayoutChangeListener(this)
                    }
                })
            }
            binding.optionsContainer.addView(optionView)
            optionViews.add(optionView)
        }
    }

    /**
     * Moves the thumb view over to the option at the specified [index].
     * Will animate the movement smoothly if the view isn't currently being dragged, and will "jump" immediately to the new position if the view is being dragged.
     * When being dragged, the boolean [isSettling] handles from animations overlapping. It toggles between true/false to select/deselect new views
     */
    fun selectOption(index: Int) {
        // Throws if index is outside the option list.
        val selectedOptionView = optionViews[index]
        optionViews.forEach {
            if (it == selectedOptionView) {
                setOptionAsSelected(it)
            } else {
                setOptionAsUnselected(it)
            }
        }

        val leftPos = selectedOptionView.x.toInt()
        // Selecting a new option moves the thumb over to the new positions.
        // If animations are already in place, then toggles the [isSettling] flag on/off to avoid select new overlapping views.
        if (dragHelper.viewDragState == ViewDragHelper.STATE_DRAGGING) {
            // While dragging the captured view is settled directly; isSettling records whether
            // settling is still in progress.
            isSettling = !dragHelper.settleCapturedViewAt(leftPos, 0)
        } else {
            // Animate the thumb to the new positions when idle.
            dragHelper.smoothSlideViewTo(binding.slidingElement, leftPos, 0)
        }
    }

    private fun setOptionAsSelected(textView: TextView) {
        textView.setTextAppearance(context, R.style.TextBody2_SemiBold)
        textView.setTextColor(primaryColor.resolveColor())
    }

    private fun setOptionAsUnselected(textView: TextView) {
        textView.setTextAppearance(context, R.style.TextBody2)
        textView.setTextColor(ContextCompat.getColor(context, R.color.fg_text_secondary))
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        dragHelper.shouldInterceptTouchEvent(event)
        // Always intercepting routes every touch to onTouchEvent, so child views never receive
        // touches themselves.
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Remember the down-event if it is not on the selectable view
                if (!binding.slidingElement.isPointInView(event.rawX, event.rawY)) {
                    downEvent?.recycle()
                    downEvent = MotionEvent.obtain(event)
                }
            }
            // A tap selects an option only when both down and up fall inside that option's screen
            // bounds; the stored down event is cleared either way.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Select the option if both the down and up points were within its bounds
                downEvent?.let { downEvent ->
                    optionViews.forEachIndexed { index, textView ->
                        val pointerDownInsideView = textView.isPointInView(downEvent.rawX, downEvent.rawY)
                        val pointerUpInsideView = textView.isPointInView(event.rawX, event.rawY)
                        if (pointerDownInsideView && pointerUpInsideView) {
                            selectOption(index)
                            listener?.onOptionSelected(index)
                        }
                    }
                    downEvent.recycle()
                    this.downEvent = null
                }
            }
        }

        return true
    }

    companion object {
        /**
         * Compares raw screen coordinates against the view's on-screen bounds, edges included.
         */
        fun View.isPointInView(pointX: Float, pointY: Float): Boolean {
            val point = IntArray(2) { 0 }
            getLocationOnScreen(point)
            val viewX = point[0] // Hold the view's X on screen
            val viewY = point[1] // Hold the view's Y on screen

            return pointX >= viewX && pointX <= viewX + width && pointY >= viewY && pointY <= viewY + height
        }

        private const val INITIAL_INDEX = 0
    }
}
