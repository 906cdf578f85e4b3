package velrato.android.virtuagym.presentation.screen.onboarding.level.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import com.google.android.material.slider.Slider
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.virtuagym.data.injection.Injector
import velrato.virtuagym.client.android.R
import javax.inject.Inject
import kotlin.math.min

/**
 * A slider that draws a dot for every step on its track and a round marker on its thumb.
 */
class StepSlider(context: Context, attrs: AttributeSet) : Slider(context, attrs) {
    @Inject
    lateinit var primaryColor: PrimaryColor

    private var points = FloatArray(0)

    private val trackPaint = Paint()

    private val thumbPaint = Paint()

    init {
        Injector.getViewComponent(this).injectStepSlider(this)

        thumbTintList = ColorStateList.valueOf(primaryColor.resolveColor())

        thumbPaint.style = Paint.Style.FILL
        thumbPaint.strokeCap = Paint.Cap.ROUND
        thumbPaint.strokeWidth = thumbRadius * 0.5f
        thumbPaint.color = Color.WHITE

        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.strokeWidth = thumbRadius * 1.5f

        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.StepSlider, 0, 0)
        try {
            // color of the step dots on the track
            trackPaint.color = ta.getInt(0, Color.TRANSPARENT)
        } finally {
            ta.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Counts both endpoints: a range of 0 to 4 with step 1 gives 5 dots.
        val stepsWithEndpoints = ((valueTo - valueFrom) / stepSize + 1).toInt()
        // keep at least two track heights between the dots
        val maxDisplaySteps = 1 + trackWidth / (trackHeight * 2)
        // Caps the dot count so a narrow track with many steps does not crowd the dots together.
        val numSteps = min(stepsWithEndpoints, maxDisplaySteps)

        // The point buffer is reused across draws and only reallocated when the step count
        // changes.
        if (points.size == 0 || points.size != numSteps * 2) {
            points = FloatArray(numSteps * 2)
        }

        // With a single step this divides by zero.
        val distanceBetween = trackWidth.toFloat() / (numSteps - 1).toFloat()
        val y = height / 2.0f

        // drawPoints reads flat x,y pairs, so each dot takes two slots.
        for (i in 0 until numSteps * 2 step 2) {
            val x = trackSidePadding + distanceBetween * (i / 2)
            points[i] = x
            points[i + 1] = y
        }
        // Dots are drawn before super.onDraw so the stock track and thumb paint over them.
        canvas.drawPoints(points, 0, points.size, trackPaint)

        // draw the actual thumb with the original thumb painter
        super.onDraw(canvas)

        // draw a round marker where the thumb hovers
        val x = trackSidePadding + value * (trackWidth.toFloat() / valueTo)
        // The marker radius reuses the stroke width, half the thumb radius, giving a white dot
        // inside the thumb.
        canvas.drawCircle(x, height / 2.0f, thumbPaint.strokeWidth, thumbPaint)
    }
}
