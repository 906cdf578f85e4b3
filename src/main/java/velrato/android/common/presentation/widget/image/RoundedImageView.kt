/*
 * Image view that draws its drawable as a circle. The drawable is turned into a bitmap, scaled to
 * a square of the view's width, masked by a white circle and drawn onto the view canvas. Every
 * bitmap is created anew on each draw. Nothing is drawn when the drawable is missing, the view has
 * no size, or a non-bitmap drawable has no intrinsic size.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class RoundedImageView(context: Context?, attrs: AttributeSet?) : AppCompatImageView(context!!, attrs) {

    override fun onDraw(canvas: Canvas) {

        val d = drawable ?: return
        if (width == 0 || height == 0) return

        val b = when (d) {
            is BitmapDrawable -> d.bitmap
            else -> {
                // Non-bitmap drawables are first rendered at their intrinsic size into a temporary
                // ARGB bitmap.
                if (d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
                var drawable = d
                val temp = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                val tempCanvas = Canvas(temp)
                drawable.setBounds(0, 0, tempCanvas.width.takeIf { it != 0 } ?: 1, tempCanvas.height.takeIf { it != 0 } ?: 1)
                drawable.draw(tempCanvas)
                temp
            }
        }


        // The mutable ARGB copy is what gets scaled, so the source bitmap is left unchanged.
        val bCopy = b.copy(Bitmap.Config.ARGB_8888, true)
        // Both sides use width, so the image is square. The draw with rect (0,0,width,height) then
        // takes only its top width×height part, so a 200×100 view shows the top half of a 200×200
        // image.
        var scaledBitmap = bCopy.takeIf { bCopy.width == width && bCopy.height == width }
                ?: Bitmap.createScaledBitmap(bCopy, width, width, false)
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val outputCanvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)

        paint.isAntiAlias = true
        paint.isFilterBitmap = true
        paint.isDither = true
        // Clearing to transparent leaves everything outside the circle empty.
        outputCanvas.drawARGB(0, 0, 0, 0)
        paint.color = Color.parseColor("#FFFFFF")
        outputCanvas.drawCircle(width / 2f, height / 2f, (width / 2f), paint)
        // With SRC_IN, the bitmap drawn next keeps only the pixels inside the white circle drawn
        // just before.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        outputCanvas.drawBitmap(scaledBitmap, rect, rect, paint)
        canvas.drawBitmap(output, 0f, 0f, null)
    }


}
