/*
 * Adds the same horizontal spacing to the left and right of every item and leaves the top and
 * bottom offsets untouched.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ChallengeOverviewItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbouring items each add spacing, so with spacing 8 the gap between two cells is 16.
        outRect.right = spacing
        outRect.left = spacing
    }
}
