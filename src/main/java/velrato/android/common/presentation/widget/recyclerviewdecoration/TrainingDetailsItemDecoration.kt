/*
 * Paints a solid divider of dividerHeight pixels just above every attached child, spanning the
 * parent's width minus its horizontal padding. Because the base class is built with the same
 * height and includeLast false, each item except the last gets that much bottom offset, so the
 * divider drawn above the following item falls into that gap.
 */
package velrato.android.common.presentation.widget.recyclerviewdecoration

import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

/*
Draws a divider of the given color above each visible entry.
*/
@StabilityInferred(parameters = 0)
class TrainingDetailsItemDecoration(val dividerHeight: Int, @ColorInt val dividerColor: Int) : VerticalSpaceItemDecoration(dividerHeight, false) {
    /**
     * One Paint is reused for every rectangle in every draw pass.
     */
    private val paint: Paint = Paint()

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        parent.children.forEach { child ->
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider ends where the child's top margin begins, so with child.top 100,
            // topMargin 8 and dividerHeight 2 the rectangle covers y 90 to 92.
            val top = child.top - params.topMargin - dividerHeight
            val bottom = top + dividerHeight

            paint.color = dividerColor
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
