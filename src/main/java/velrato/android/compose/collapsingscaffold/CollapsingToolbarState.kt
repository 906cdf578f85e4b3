/*
 * Holds the toolbar's height as Compose state and changes it through a ScrollableState, so nested
 * scrolling, scrollBy and animateScrollBy can all move it. CollapsingToolbar calls updateBounds on
 * each measure, which sets the smallest and tallest heights and clamps the current height. Scroll
 * deltas are then clamped to those bounds. The height starts at Int.MAX_VALUE, so the first layout
 * clamps it down to the tallest child, which means expanded. Only the height is saved and
 * restored.
 */
package velrato.android.compose.collapsingscaffold

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

/**
 * The height of a collapsing toolbar, between the height of its smallest and its tallest child.
 * Scrolling it by a negative amount collapses it, by a positive amount expands it.
 */
@Stable
class CollapsingToolbarState(initial: Int = Int.MAX_VALUE) : ScrollableState {

    /** The current height in pixels. */
    var height: Int by mutableIntStateOf(initial)
        private set

    var minHeight: Int by mutableIntStateOf(0)
        internal set

    var maxHeight: Int by mutableIntStateOf(Int.MAX_VALUE)
        internal set

    /** 1 when fully expanded, 0 when fully collapsed. */
    val progress: Float
        get() = if (maxHeight <= minHeight || maxHeight == Int.MAX_VALUE) {
            1f
        } else {
            ((height - minHeight).toFloat() / (maxHeight - minHeight)).coerceIn(0f, 1f)
        }

    /**
     * The fraction of a pixel left over from earlier deltas, carried so that small deltas add up
     * instead of being dropped by toInt.
     */
    private var deferredConsumption = 0f

    private val scrollableState: ScrollableState = ScrollableState { value ->
        val consumed = if (value < 0) {
            // Limits the delta so the height stays within bounds; the full limited amount is
            // reported as consumed.
            maxOf(minHeight.toFloat() - height, value)
        } else {
            minOf(maxHeight.toFloat() - height, value)
        }
        // For example, consumed -2.6 with 0.4 carried gives -2.2: the height drops by 2 and -0.2
        // is carried.
        val current = consumed + deferredConsumption
        val currentInt = current.toInt()
        if (current.toInt() != 0) {
            height += currentInt
            deferredConsumption = current - currentInt
        } else {
            deferredConsumption = current
        }
        consumed
    }

    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override fun dispatchRawDelta(delta: Float): Float = scrollableState.dispatchRawDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) =
        scrollableState.scroll(scrollPriority, block)

    /**
     * Clamping here pulls the initial Int.MAX_VALUE down to the tallest child.
     */
    internal fun updateBounds(min: Int, max: Int) {
        minHeight = min
        maxHeight = max
        height = height.coerceIn(min, max)
    }

    /** Collapses the toolbar to its smallest height. */
    suspend fun collapse(duration: Int = 200) {
        // A duration of zero or less jumps at once; any other value animates with the default
        // animation.
        if (duration <= 0) scrollBy(-(height - minHeight).toFloat()) else animateScrollBy(-(height - minHeight).toFloat())
    }

    /** Expands the toolbar to its tallest height. */
    suspend fun expand(duration: Int = 200) {
        if (duration <= 0) scrollBy((maxHeight - height).toFloat()) else animateScrollBy((maxHeight - height).toFloat())
    }

    companion object {
        val Saver: Saver<CollapsingToolbarState, Int> = Saver(
            save = { it.height },
            restore = { CollapsingToolbarState(it) },
        )
    }
}

@Composable
fun rememberCollapsingToolbarState(initial: Int = Int.MAX_VALUE): CollapsingToolbarState =
    rememberSaveable(saver = CollapsingToolbarState.Saver) { CollapsingToolbarState(initial) }
