package velrato.android.virtuagym.presentation.screen.home.community.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Implementation of [NestedScrollConnection] for collapsing the app bar.
 *
 * @param maxCollapseOffset maximum offset by which the app bar can be collapsed
 */
internal class CollapsingAppBarNestedScrollConnection(private val maxCollapseOffset: Int) : NestedScrollConnection {

    /**
     * Current collapse offset. Initially revealed by 0 offset and
     * eventually down to -[maxCollapseOffset] following the scroll position.
     */
    val collapseOffset: MutableIntState = mutableIntStateOf(0)

    /**
     * Consumes the part of the available scroll that is used to collapse or reveal the app bar.
     *
     * @param available the offset available before the child is scrolled.
     * @param source the kind of input that caused the scroll.
     * @return the offset consumed by the app bar.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Kept to compute how much of this scroll the app bar actually absorbed.
        val oldCollapseOffset = collapseOffset.intValue

        // clamp the new collapse offset and report the difference as consumed
        collapseOffset.intValue =
            (collapseOffset.intValue + available.y.toInt()).coerceIn(-maxCollapseOffset, 0)

        // Only vertical scroll is consumed. Example with maxCollapseOffset 100 and offset -90:
        // available.y -30 gives -120, clamped to -100, so -10 is consumed and -20 is left for the
        // child. Once fully collapsed or revealed, the consumed value is 0 and the child gets all
        // of it.
        return Offset(x = 0f, y = (collapseOffset.intValue - oldCollapseOffset).toFloat())
    }
}
