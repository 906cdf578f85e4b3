package nl.dionsegijn.konfetti.models

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** A Shape represents a particle. A particle can be a Square, Circle or a drawable. */
sealed interface Shape {

    /**
     * A single particle draw method.
     *
     * @param canvas - Canvas where particles should be drawn on
     * @param paint - Particle Paint containing random color
     * @param size - Size of particle to be drawn
     */
    fun draw(canvas: Canvas, paint: Paint, size: Float)

    object Square : Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            canvas.drawRect(0f, 0f, size, size, paint)
        }
    }

    /** @param heightRatio the height as a share of the width; 0.5 draws it half as high as wide */
    class Rectangle(private val heightRatio: Float) : Shape {
        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            // The rectangle sits on the vertical middle: size 40 with ratio 0.5 gives top 10.
            val height = heightRatio * size
            val top = (size - height) / 2

            canvas.drawRect(
                0f,
                top,
                size,
                top + height,
                paint
            )
        }
    }

    object Circle : Shape {
        /**
         * Shared across every circle draw and reset on each call, so drawing must stay on one
         * thread.
         */
        @JvmField
        val rect = RectF()

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            rect.set(0f, 0f, size, size)
            canvas.drawOval(rect, paint)
        }
    }

    /**
     * Drawable shape.
     *
     * @param drawable the Drawable reference
     * @param tint should the drawable be tinted, if false the color of the paint will only influence it's alpha value
     */
    data class DrawableShape(
        val drawable: Drawable,
        val tint: Boolean
    ) : Shape {
        /**
         * Height-to-width ratio fixed at construction; a 20x10 drawable gives 0.5. A ratio of 0
         * yields zero-height bounds, so such a drawable draws nothing.
         */
        @JvmField
        val heightRatio =
            if (drawable.intrinsicWidth == -1 && drawable.intrinsicHeight == -1) {
                // Calculate a ratio for a drawable without any intrinsic size
                1f
            } else if (drawable.intrinsicWidth == -1 || drawable.intrinsicHeight == -1) {
                // If only one of the two values is missing we can't scale width/height
                0f
            } else {
                // Scale the shape based on its aspect ratio
                drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat()
            }

        override fun draw(canvas: Canvas, paint: Paint, size: Float) {
            if (tint) {
                // SRC_IN keeps the drawable's shape but replaces its colour with the paint's,
                // giving each particle the random colour.
                drawable.setColorFilter(paint.color, PorterDuff.Mode.SRC_IN)
            } else {
                drawable.alpha = paint.alpha
            }

            // draw respecting the aspect ratio. Makes sure no matter what the size is the drawable stays in the center
            val height = (heightRatio * size).toInt()
            // Centres vertically: size 40 with ratio 0.5 gives height 20 and top 10.
            val top = ((size - height) / 2).toInt()
            drawable.setBounds(0, top, size.toInt(), top + height)
            drawable.draw(canvas)
        }

        override fun toString(): String {
            return "DrawableShape(drawable=$drawable, tint=$tint)"
        }

        /**
         * Equality and hash use only drawable and tint; the derived ratio follows from the
         * drawable.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is DrawableShape -> false
            drawable != other.drawable -> false
            tint != other.tint -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = drawable.hashCode()
            result = 31 * result + (if (tint) 1 else 0)
            return result
        }
    }

    companion object
}
