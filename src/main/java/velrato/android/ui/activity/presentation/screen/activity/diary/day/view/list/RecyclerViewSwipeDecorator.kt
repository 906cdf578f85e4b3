package velrato.android.ui.activity.presentation.screen.activity.diary.day.view.list

import android.graphics.Canvas
import android.util.TypedValue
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
    }
}
