/*
 * Image view that always measures as a square whose side is the width from normal measuring.
 */
package velrato.android.common.presentation.widget.image

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class SquareImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Height is replaced by the measured width whatever the parent allowed, so 120 by 80
        // becomes 120 by 120.
        measuredWidth.let {
            setMeasuredDimension(it, it)
        }
    }
}
