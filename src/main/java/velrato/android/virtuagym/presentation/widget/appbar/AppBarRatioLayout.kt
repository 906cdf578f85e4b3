/*
 * An app bar that, when ratio is set, takes its height from its measured width and ignores the
 * height constraint that the parent passes in.
 */
package velrato.android.virtuagym.presentation.widget.appbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import velrato.android.virtuagym.presentation.widget.headerimageview.DimensionRatio

class AppBarRatioLayout : AppBarLayout {

    /**
     * Setting this does not request a new layout by itself.
     */
    var ratio: DimensionRatio? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio != null) {
            // Both specs become EXACTLY, so whatever mode the parent gave is discarded.
            val modeWidth = MeasureSpec.EXACTLY
            val modeHeight = MeasureSpec.EXACTLY

            val width = MeasureSpec.getSize(widthMeasureSpec)
            // For example, a width of 1080 with a ratioValue of 2 gives a height of 540; toInt
            // truncates any fraction.
            val height = (width / ratio!!.ratioValue).toInt()

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, modeWidth),
                    MeasureSpec.makeMeasureSpec(height, modeHeight))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
