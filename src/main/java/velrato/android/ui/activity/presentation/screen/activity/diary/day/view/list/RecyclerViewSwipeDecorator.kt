package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewSwipeDecorator {

    var canvas: Canvas? = null

    var recyclerView: RecyclerView? = null

    var viewHolder: RecyclerView.ViewHolder? = null

    var swipeDistance: Float = 0F

    var iconMarginPx: Int = 0

    var swipeDirection: Int = 0

    var leftIconResId: Int = 0
    var rightIconResId: Int = 0
    var leftBackgroundColor: Int = 0
    var rightBackgroundColor: Int = 0

    /**
     * Draws the background colour and the action icon of the current swipe behind the item: a
     * swipe to the right fills the uncovered start part, a swipe to the left the end part. A
     * colour or icon left at 0 is not drawn.
     */
    fun decorate() {
        val canvas = canvas ?: return
        val recyclerView = recyclerView ?: return
        val itemView = viewHolder?.itemView ?: return
        when {
            swipeDistance > 0 -> drawSide(canvas, recyclerView, itemView, itemView.left, itemView.left + swipeDistance.toInt(), rightBackgroundColor, rightIconResId, true)
            swipeDistance < 0 -> drawSide(canvas, recyclerView, itemView, itemView.right + swipeDistance.toInt(), itemView.right, leftBackgroundColor, leftIconResId, false)
        }
    }

    private fun drawSide(canvas: Canvas, recyclerView: RecyclerView, itemView: View, left: Int, right: Int, color: Int, iconResId: Int, iconAtStart: Boolean) {
        if (color != 0) {
            val background = ColorDrawable(color)
            background.setBounds(left, itemView.top, right, itemView.bottom)
            background.draw(canvas)
        }
        if (iconResId != 0) {
            val icon = ContextCompat.getDrawable(recyclerView.context, iconResId) ?: return
            val width = icon.intrinsicWidth
            val height = icon.intrinsicHeight
            // The icon shows only once the uncovered part is wide enough to hold it with its
            // margin.
            if (right - left > iconMarginPx + width) {
                val iconLeft = if (iconAtStart) itemView.left + iconMarginPx else itemView.right - iconMarginPx - width
                val iconTop = itemView.top + (itemView.height - height) / 2
                icon.setBounds(iconLeft, iconTop, iconLeft + width, iconTop + height)
                icon.draw(canvas)
            }
        }
    }

    class Builder(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        swipeDistance: Float,
        swipeDirection: Int
    ) {
        /**
         * The builder fills in all swipe state at construction. The icon and colour fields keep 0
         * until set.
         */
        val decorator: RecyclerViewSwipeDecorator

        init {
            decorator = RecyclerViewSwipeDecorator()

            with(decorator) {
                this.canvas = canvas
                this.recyclerView = recyclerView
                this.viewHolder = viewHolder
                this.swipeDistance = swipeDistance
                this.swipeDirection = swipeDirection
                // A 16dp icon margin is converted to pixels for the current screen density and
                // truncated to Int.
                this.iconMarginPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    16f,
                    recyclerView.context.resources.displayMetrics
                ).toInt()
            }

        }

        /** Colour behind an item swiped to the left. */
        fun addSwipeLeftBackgroundColor(color: Int): Builder = apply { decorator.leftBackgroundColor = color }

        /** Icon shown at the end of an item swiped to the left. */
        fun addSwipeLeftActionIcon(drawableId: Int): Builder = apply { decorator.leftIconResId = drawableId }

        /** Colour behind an item swiped to the right. */
        fun addSwipeRightBackgroundColor(color: Int): Builder = apply { decorator.rightBackgroundColor = color }

        /** Icon shown at the start of an item swiped to the right. */
        fun addSwipeRightActionIcon(drawableId: Int): Builder = apply { decorator.rightIconResId = drawableId }

        fun draw() = decorator.decorate()
    }
}
