package velrato.android.features.progress.presentation.screen.selector.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.tap

/** Choosing the progress metrics, as the progress overview opens it. */
@RunWith(RobolectricTestRunner::class)
class ProgressMetricsSelectorActivityTest {

    @Test
    fun opensWithTheMetricList() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java, Intent(host, ProgressMetricsSelectorActivity::class.java)).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
    }

    /** Before any search the search list is hidden, so it takes no room from the metric list. */
    @Test
    fun opensWithoutTheSearchList() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java, Intent(host, ProgressMetricsSelectorActivity::class.java)).setup().get().also(::drawFrame)
        assertFalse(screen.binding.searchList.isShown)
    }

    /** The search button opens the search bar as one row: the search icon, the field, then the clear button. */
    @Test
    fun searchBarIsOneRow() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java, Intent(host, ProgressMetricsSelectorActivity::class.java)).setup().get().also(::drawFrame)
        tap(screen.binding.fabSearch)
        drawFrame(screen)
        val bar = screen.binding.searchBar.binding
        // Each view lies right of the one before it and beside it, not above it.
        assertTrue(listOf(bar.startSearch, bar.search, bar.cancelSearch).zipWithNext().all { (a, b) -> a.right <= b.left && a.top < b.bottom && b.top < a.bottom })
    }
}
