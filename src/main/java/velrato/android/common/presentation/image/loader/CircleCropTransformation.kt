/*
 * Makes a round image for Picasso: it cuts the centred square out of the source, then paints that
 * square as a circle through a shader onto a new transparent bitmap.
 */
package velrato.android.common.presentation.image.loader

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.squareup.picasso.Transformation

/** Cuts the centre square of the image and masks it to a circle. */
class CircleCropTransformation : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = minOf(source.width, source.height)
        // For a 300×200 source the square is 200 wide, taken at an offset of 50 horizontally and 0
        // vertically.
        val squared = Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
        // The source is freed here only when the cut produced a new bitmap.
        if (squared != source) source.recycle()
        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val radius = size / 2f
        Canvas(result).drawCircle(radius, radius, radius, paint)
        squared.recycle()
        return result
    }

    override fun key(): String = "circleCrop"
}
