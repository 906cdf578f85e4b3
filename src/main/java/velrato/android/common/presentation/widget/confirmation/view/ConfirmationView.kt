/*
 * Shows a confirmation banner that rises from the bottom of its parent, stays four seconds, then
 * drops away and tells the Listener once it has gone. show() posts animateIn and schedules
 * animateOut through the shared CompositeSubscription. A touch-down cancels those timers. On
 * release the banner either drops out or, if dragged more than its own height above where it was
 * shown, snaps back and waits two more seconds. Every position is derived from the parent's
 * measured height, so the view must sit in a measured parent View.
 */
package velrato.android.common.presentation.widget.confirmation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import velrato.android.common.extensions.runAfterDelay
import velrato.android.common.extensions.UIExtensionsUtils
import velrato.android.features.common.databinding.WidgetConfirmationBinding
import velrato.android.virtuagym.pro.huxsport.R
import rx.subscriptions.CompositeSubscription

@StabilityInferred(parameters = 0)
class ConfirmationView(context: Context, attrs: AttributeSet): ConstraintLayout(context, attrs) {

    /**
     * Inflated and attached to this layout on first access, which the init block forces at
     * construction.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        WidgetConfirmationBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var listener: Listener? = null

    /**
     * Holds the pending delayed animateOut runs; clearing it cancels them, so only the newest
     * timer can dismiss the banner.
     */
    private val subscriptions: CompositeSubscription = CompositeSubscription()

    /**
     * The view's y minus the finger's raw y at touch-down, so the banner keeps its distance to the
     * finger while following it.
     */
    private var dragOffset: Float = 0f
    private var touchDownRawY: Float = 0f
    /**
     * The y that animateIn moved the banner to; the release threshold is measured from here.
     */
    private var shownY = 0f
    /**
     * Null means the snackbar_margin_above_fab dimension is used.
     */
    private var bottomMarginPx : Float? = null

    init {
        binding.confirmation.setOnTouchListener { v, event ->
            onConfirmationTouched(v, event)
            // Consuming every event is what keeps MOVE and UP events arriving for this gesture.
            true
        }
        resetState()
    }

    internal fun onConfirmationTouched(v: View, event: MotionEvent) {
        // Masking strips the pointer-index bits, so multi-touch variants of these actions still
        // match.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                v.clearAnimation()
                subscriptions.clear()

                dragOffset = v.y - event.rawY
                touchDownRawY = event.rawY
            }
            // Below the resting position the banner tracks the finger exactly. Above it, movement
            // is damped to a quarter. For example, touch at raw y 1000 with offset -50 puts the
            // banner at 950. A move to 900 would give 850 undamped, but gives 100*0.75+900-50 =
            // 925 here.
            MotionEvent.ACTION_MOVE -> v.y = if (event.rawY + dragOffset > confirmationPositionY) {
                event.rawY + dragOffset
            } else {
                // Notification becoming sticky:
                // Dragging the Notification up, it should resist a bit and then follow the finger with
                // less speed when dragging further up.
                (touchDownRawY - event.rawY) * 0.75f + event.rawY + dragOffset
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Dismissing or resetting the view:
                // Depending on how far we're dragging up the view,
                // we either reset it to its previous position, or let it drop away.
                val notificationHeight = binding.confirmation.measuredHeight.toFloat()
                val topDismissingPositionY = shownY - notificationHeight
                // Dragged higher than one banner height above shownY, it animates back to its
                // resting position in 500 ms and dismisses after 2 s. Any smaller move, including
                // a downward drag, slides it out at once.
                if (v.y < topDismissingPositionY) {
                    binding.confirmation.clearAnimation()
                    binding.confirmation.animate().y(confirmationPositionY).setDuration(500)
                    val subscription = runAfterDelay(2000) {
                        animateOut()
                    }
                    subscriptions.add(subscription)
                } else {
                    animateOut()
                }
            }
        }
    }

    private val confirmationPositionY: Float
        get() {
            // Recomputed on every read, so margin, navigation bar or height changes apply to the
            // next animation. Example: parent 2000, margin 48, bar 96, height 150 gives 1706.
            val marginAboveFab = bottomMarginPx ?: context.resources.getDimension(R.dimen.snackbar_margin_above_fab)
            val navbarHeight = UIExtensionsUtils.getNavigationBarHeight(context)
            // Fallback in case measuredHeight is 0.
            val notificationHeight = when (binding.confirmation.measuredHeight) {
                // An unmeasured banner reports 0, which would place it too low.
                0 -> 150f
                else -> binding.confirmation.measuredHeight.toFloat()
            }

            return parentHeight - marginAboveFab - navbarHeight - notificationHeight
        }

    /**
     * The parent must be a View; this is read on every position calculation.
     */
    private val parentHeight: Float
        get() = (parent as View).measuredHeight.toFloat()

    fun animateIn() {
        binding.confirmation.isClickable = true
        binding.confirmation.alpha = 0f
        binding.confirmation.visibility = VISIBLE
        // Starts transparent just below the parent's bottom edge, then fades in while rising for
        // 200 ms.
        binding.confirmation.y = parentHeight
        shownY = confirmationPositionY
        binding.confirmation.animate().alpha(1f).y(shownY).setDuration(200)
    }

    fun animateOut() {
        // A detached view skips the slide-out, so the listener is not called.
        val parent = parent ?: return
        binding.confirmation.animate().y(parentHeight)
            .withEndAction(::onNotificationDismissed)
            .setDuration(200)
    }

    fun resetState() {
        binding.confirmation.alpha = 0f
        // GONE plus non-clickable keeps the hidden banner from taking touches or space.
        binding.confirmation.visibility = GONE
        binding.confirmation.isClickable = false
    }

    private fun onNotificationDismissed() {
        listener?.onConfirmed()
        resetState()
    }

    fun show() {
        // Clearing first drops an earlier timer, so a repeated show gets a full four seconds. post
        // runs animateIn on a later turn of the message queue, not inside show.
        subscriptions.clear()
        post(::animateIn)
        subscriptions.add(runAfterDelay(4000, ::animateOut))
    }

    fun setBottomMargin(dimenResId: Int) {
        // Converted to pixels now; later positions use it instead of the default margin.
        bottomMarginPx = context.resources.getDimension(dimenResId)
    }

    fun setBottomMarginFromPixels(heightInPixels: Int) {
        bottomMarginPx = heightInPixels.toFloat()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    // View methods

    fun setTitle(description: String) {
        binding.confirmation.text = description
    }

    /**
     * Sends the event down the same path the view's own touch listener uses.
     */
    companion object {
        /**
         * A touch on the confirmation view, as its own touch listener handles it.
         */
        fun handleTouch(view: ConfirmationView, v: View, event: MotionEvent) = view.onConfirmationTouched(v, event)
    }

    interface Listener {
        fun onConfirmed()
    }
}
