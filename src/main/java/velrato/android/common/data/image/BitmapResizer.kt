package velrato.android.common.data.image

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import javax.inject.Inject

class BitmapResizer @Inject constructor() {

    companion object {
        /**
         * Resizes a bitmap while still preserving its full view, but stretching it to fit inside our desired space of about 500px by 500px.
         *
         * @param bitmap bitmap to resize
         *
         * @return resized bitmap
         */
        fun resize(bitmap: Bitmap): Bitmap {
            // Scales the image to fit a 500 by 500 box with its aspect ratio kept, so a 1000x500
            // source becomes about 500x250.
            val width = bitmap.width
            val height = bitmap.height

            val desiredSize = 500
            val src = RectF(0F, 0F, width.toFloat(), height.toFloat())
            val dst = RectF(0F, 0F, desiredSize.toFloat(), desiredSize.toFloat())
            val matrix = Matrix()

            // CENTER fits the whole source inside the box with no cropping, so one side may come
            // out shorter than 500.
            matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
            val resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)

            // The input bitmap is recycled unless it is returned as the result, so callers must not use it after this returns.
            if (resultBitmap !== bitmap) bitmap.recycle()

            return resultBitmap
        }
    }
}
