/*
 * Draws a progress arc that starts at the top, with an optional centred percentage label, and
 * animates the arc to each new progress. setProgress hands off to startAnimator, whose
 * ValueAnimator writes every frame into sweepAngle and invalidates, and onDraw draws the arc and
 * label from sweepAngle. Only the latest animator is kept: a call made during a run cancels it,
 * and the next run starts from the angle where it stopped.
 */
package velrato.android.common.presentation.widget.circularprogressbar

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.annotation.ColorInt
import androidx.core.content.withStyledAttributes
import velrato.android.virtuagym.pro.huxsport.R

class CircularProgressBar(context: Context, attrs: AttributeSet) : View(context, attrs) {

    /**
     * Read from the progress attribute and used by onDraw only to pick the stroke width;
     * setProgress does not change it.
     */
    var progress: Float = 0f

    var showText = false
    var roundCap = false
    private var animator: ValueAnimator? = null

    private var viewWidth = 0
    private var viewHeight = 0
    var sweepAngle = progress
    private val startAngle = -90f
    val fullAngle = 360f
    var strokeWidth = 20f
    var animationDuration: Long = 400
    val maxProgress = 100
    private var gradientColors = intArrayOf()
    private var solidColor = Color.WHITE
    var textColor = Color.WHITE

    var interpolator: Interpolator = DecelerateInterpolator()

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Read the styled attributes of the view
        context.withStyledAttributes(attrs, R.styleable.CircularProgressBar) {
            progress = getFloat(R.styleable.CircularProgressBar_progress, progress)
            strokeWidth = getDimension(R.styleable.CircularProgressBar_strokeWidth, strokeWidth)
            showText = getBoolean(R.styleable.CircularProgressBar_showText, showText)
            roundCap = getBoolean(R.styleable.CircularProgressBar_roundCap, roundCap)
            solidColor = getColor(R.styleable.CircularProgressBar_color, solidColor)
            textColor = getColor(R.styleable.CircularProgressBar_textColor, textColor)
        }
    }

    /**
     * Takes progress on a 0 to maxProgress scale; onEndAction runs only if the animation it starts
     * finishes without being cancelled.
     */
    fun setProgress(
        progress: Float,
        onEndAction: () -> Unit = {}
    ) {
        val animationRunning = animator?.isRunning ?: false

        // Starting the next run from the cancel callback lets it begin from the sweepAngle the old
        // animator had reached.
        if (animationRunning) {
            // Cancel the running animator and start the new animation once it is cancelled
            animator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    startAnimator(progress, 0L, onEndAction)
                }

                override fun onAnimationStart(animation: Animator) {}
            })
            animator?.cancel()
        } else {
            startAnimator(progress, 0L, onEndAction)
        }
    }

    private fun startAnimator(
        progress: Float,
        startDelay: Long,
        onEndAction: () -> Unit
    ) {
        // Progress 0 gives an animation from 0 to 0, so the arc is cleared at once instead of
        // shrinking.
        if (progress == 0f) {
            sweepAngle = 0f
        }

        // With maxProgress 100, progress 25 gives 360 / 100 * 25 = 90 degrees, a quarter circle.
        val end = fullAngle / maxProgress.toFloat() * progress

        val newAnimator = ValueAnimator.ofFloat(sweepAngle, end).apply {
            duration = animationDuration
            this.startDelay = startDelay
            interpolator = this@CircularProgressBar.interpolator

            addUpdateListener { animation ->
                sweepAngle = animation.animatedValue as Float
                invalidate()
            }

            addListener(object : Animator.AnimatorListener {
                // ValueAnimator also calls onAnimationEnd after a cancel, so this flag keeps
                // onEndAction from running for a cancelled run.
                private var cancelled = false
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) onEndAction()
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }
                override fun onAnimationStart(animation: Animator) {}
            })
        }
        animator = newAnimator
        newAnimator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Width should equal to Height, find the min value to steup the circle
        viewWidth = width
        viewHeight = height

        // A progress attribute strictly between 0 and 1 sets the stroke to that fraction of the
        // width, e.g. width 200 and progress 0.1 give 20 pixels; otherwise strokeWidth is used.
        val minSize = if (this.progress > 0f && this.progress < 1f) {
            width * this.progress
        } else {
            strokeWidth
        }

        // Use the smaller of width and height so that the ProgressBar is a square
        val minValue = minOf(viewHeight, viewWidth)

        // Position
        val pos = minSize / 2
        // Insets by half the stroke because the stroke is centred on the path; a 200-pixel square
        // with a 20-pixel stroke puts the path from 10 to 190.
        val rect = RectF(pos, pos, minValue - pos, minValue - pos)
        if (gradientColors.isNotEmpty()) {
            val shader: Shader = SweepGradient(
                width * 0.5f,
                height * 0.5f,
                gradientColors,
                null
            )
            paint.shader = shader
        } else {
            paint.color = solidColor
        }
        paint.strokeWidth = minSize
        paint.isAntiAlias = true
        paint.strokeCap = if (roundCap) Paint.Cap.ROUND else Paint.Cap.BUTT
        // Should not be fill
        paint.style = Paint.Style.STROKE
        // Start from -90, the beginning of the round.
        canvas.drawArc(rect, startAngle, sweepAngle, false, paint)

        if (showText) {
            // Text Size
            paint.textSize = minOf(viewHeight, viewWidth).toFloat() / 5
            paint.textAlign = Paint.Align.CENTER
            paint.strokeWidth = 0f
            // Text Color
            paint.color = textColor
            // Set the Text into the middle.
            val x = canvas.width * 0.5f
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the text is vertically centred.
            val y = canvas.height * 0.5f - (paint.descent() + paint.ascent()) * 0.5f
            // Calculate the numbers based on the progress
            val displayValue = ((sweepAngle * maxProgress / fullAngle).toInt())
            canvas.drawText("$displayValue %", x, y, paint)
        }
    }

    fun setColor(@ColorInt color: Int) {
        solidColor = color
    }

    fun setGradient(colors: IntArray) {
        // Fewer than two colors are ignored, leaving the earlier colors or the solid color in use.
        if (colors.count() <= 1) return

        gradientColors = colors
        // Repeating the first color at the end closes the sweep, so no hard seam shows where 360
        // meets 0 degrees.
        gradientColors = gradientColors.plus(gradientColors.first())
    }
}
