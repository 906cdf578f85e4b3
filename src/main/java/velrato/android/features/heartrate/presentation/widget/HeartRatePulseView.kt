/*
 * Draws a heart-rate pulse as expanding ripples stacked over one another. A fixed pool of child
 * RippleViews is created up front. All of them paint the same shape from the parent's shared rect,
 * centre, radius and paint, which onMeasure and setZone keep up to date. startRippleAnimation
 * launches a coroutine loop that starts one idle ripple per beat. setHeartRate sets the beat
 * spacing, and stopRippleAnimation ends the loop.
 */
package velrato.android.features.heartrate.presentation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import velrato.android.features.heartrate.domain.model.HeartRateZone
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A heart rate pulse view that creates a "ripple" pulse using ripple views.
 */
class HeartRatePulseView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    /**
     * Defines the shape of the pulse.
     */
    enum class PulseShape {
        CIRCLE, ROUNDED_RECTANGLE
    }

    /**
     * Read by the launched loop before every beat, so clearing it ends the loop at its next check.
     */
    var isRunning: Boolean = false

    /**
     * Defines the shape of the pulse.
     */
    lateinit var shape: PulseShape
    // bounding rect to draw the shape into
    private val rect = RectF(0f, 0f, 0f, 0f)
    private var cornerRadius = 0f

    // stuff to draw
    private lateinit var paint: Paint
    private var centerX = 0f
    private var centerY = 0f
    private var maxRadius = 0f

    /**
     * Delay between ripple starts; it only changes through setHeartRate.
     */
    internal var beatIntervalMs = 1000
    /**
     * Pool of ripples that the beat loop picks idle ones from; it is filled once in init and never
     * grows.
     */
    internal val ripples = ArrayList<RippleView>()

    /**
     * Handle to the current beat loop, kept so a restart or stop can cancel it.
     */
    private var pulseJob : Job? = null


    init {
        // In the layout editor no paint or ripples are created, so setZone, which writes to paint,
        // must not run there.
        if (!isInEditMode) {
            val planCornerRadiusDimension = context.resources.getDimensionPixelSize(R.dimen.items_corner_radius)
            cornerRadius = planCornerRadiusDimension.toFloat()

            // set up paint
            paint = Paint()
            with(paint) {
                isAntiAlias = true
                style = Paint.Style.FILL
                color = Color.GRAY // default color to show something when zone is null
            }

            // Create ripple views.
            val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            // Ten ripples lasting 2000 ms each allow one new ripple every 200 ms, which is 300
            // BPM. At faster rates no ripple is idle and beats are skipped. At 60 BPM only about
            // two ripples are in flight at once.
            for (i in 0 until MAX_RIPPLE_COUNT) {
                val rippleView = RippleView(context)
                ripples.add(rippleView)
                addView(rippleView, layoutParams)
            }
        }
    }

    /**
     * Definition of a ripple view, which draws a pulse and handles its own animation.
     */
    inner class RippleView(context: Context) : View(context) {

        /**
         * Each ripple loads its own Animation instance, so listeners and timing stay independent
         * per ripple.
         */
        val rippleAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.pulse)
        var animating : Boolean = false

        init {
            // Ripples stay hidden until their animation starts, and that only happens after
            // startRippleAnimation has set shape, so onDraw never reads an unset shape.
            visibility = INVISIBLE
            rippleAnimation.apply {
                duration = RIPPLE_ANIMATION_DURATION_MILLIS

                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(anim: Animation) {
                        visibility = INVISIBLE
                        animating = false
                    }

                    override fun onAnimationRepeat(anim: Animation) {}

                    // Marking the ripple busy here keeps the beat loop from picking it again until
                    // onAnimationEnd frees it.
                    override fun onAnimationStart(anim: Animation) {
                        visibility = VISIBLE
                        animating = true
                    }
                })
            }
        }

        override fun onDraw(canvas: Canvas) {
            // Every ripple draws the same geometry with the shared paint, so a zone change
            // recolours all of them at once.
            if (shape == PulseShape.ROUNDED_RECTANGLE) {
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
            } else {
                canvas.drawCircle(centerX, centerY, maxRadius, paint)
            }
        }
    }

    /**
     * Sizes are taken inside the padding, matching the full-size ripple children that
     * RelativeLayout places within it. For example, 300x200 with 10 px padding on every side gives
     * a 280x180 rect, centre (140, 90) and radius 90.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val availableHeight =
            MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        rect.apply {
            right = availableWidth.toFloat()
            bottom = availableHeight.toFloat()
        }
        centerX = availableWidth * 0.5f
        centerY = availableHeight * 0.5f
        maxRadius = min(availableWidth, availableHeight) * 0.5f

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Starts the ripples in [shape], one per beat, on [scope] until [stopRippleAnimation].
     */
    fun startRippleAnimation(shape: PulseShape, scope: CoroutineScope) {
        this.shape = shape
        // Cancelling first ensures only one beat loop runs, even when the method is called again.
        pulseJob?.cancel()
        // Must be true before launch, or the loop would exit at its first check.
        isRunning = true
        pulseJob = scope.launch(block = HeartRatePulseViewStartRippleAnimationClosure(this))
    }

    fun stopRippleAnimation() {
        isRunning = false
        // Cancelling interrupts the pending delay immediately; ripples already animating still
        // play to their end.
        pulseJob?.cancel()
        pulseJob = null
    }

    /**
     * Sets the current heart rate to adjust the pulse's speed accordingly.
     */
    fun setHeartRate(heartRate: Int) {
        // Converts beats per minute to milliseconds per beat: 60 gives 1000, 75 gives 800 and 120
        // gives 500. A running loop uses the new value after its current delay. A rate of 0
        // divides by zero and yields Int.MAX_VALUE.
        beatIntervalMs = (1000 / (heartRate.toFloat() / 60f)).roundToInt()
    }

    /**
     * Sets the current heart rate zone, which will influence the pulse's color.
     */
    fun setZone(zone: HeartRateZone?) {
        val zoneColor = if (zone != null) {
            ContextCompat.getColor(context, zone.colorResId)
        } else {
            Color.GRAY
        }

        paint.color = zoneColor
    }

    companion object {
        private const val RIPPLE_ANIMATION_DURATION_MILLIS = 2000L
        private const val MAX_RIPPLE_COUNT = 10
    }
}
