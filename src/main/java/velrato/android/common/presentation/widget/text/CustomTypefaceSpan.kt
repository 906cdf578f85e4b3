/*
 * Span that swaps the paint's typeface for both drawing and measuring, faking any bold or italic
 * the previous typeface had but the new one lacks.
 */
package velrato.android.common.presentation.widget.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val typeface: Typeface) : TypefaceSpan(null as String?) {

    override fun updateDrawState(drawState: TextPaint) {
        applyStyle(drawState, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint, typeface)
    }

    companion object {

        private fun applyStyle(paint: TextPaint, typeface: Typeface) {
            val oldStyle = paint.typeface.let { it?.style ?: 0 }

            // Example: an old BOLD_ITALIC and a new ITALIC leave only the BOLD bit, so only fake
            // bold is set; a null old typeface counts as no style.
            val fakeStyle = oldStyle and typeface.style.inv()
            if (fakeStyle and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fakeStyle and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
