/*
 * Draws a divider drawable across the list's width inside its padding, under every visible row
 * except the last, on top of the rows.
 */
package velrato.android.virtuagym.presentation.widget.card.productscard.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ClubMemberCreditItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)

        val dividerLeft = parent.paddingLeft
        val dividerRight = parent.width - parent.paddingRight
        // With 4 visible children this is 3, so the loop draws only below rows 0 to 2.
        val childCount = parent.childCount - 1

        // No divider below the last child
        for (i in 0..childCount - 1) {
            val child: View = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the row's bottom margin and is as tall as the
            // drawable's intrinsic height.
            val dividerTop = child.bottom + params.bottomMargin

            // The divider must be non-null whenever at least two children are visible, or this
            // line throws.
            divider!!.apply {
                val dividerBottom = dividerTop + divider.intrinsicHeight
                setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                draw(canvas)
            }
        }
    }

}
