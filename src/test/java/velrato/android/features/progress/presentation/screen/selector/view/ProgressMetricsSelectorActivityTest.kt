package velrato.android.features.progress.presentation.screen.selector.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.view.View
import java.time.Duration
import kotlinx.coroutines.runBlocking
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.widget.picker.Increment
import velrato.android.features.progress.domain.model.bodymetricdefinition.BodyMetricDefinition
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsAdapterViewType
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsDecorationItem
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsInteractor_Factory
import velrato.android.features.progress.presentation.screen.selector.model.BodyMetricsListItem
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.pro.huxsport.R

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

    /** A metric checked moves up among the chosen ones; once its row has slid in, the list may recycle that row again. */
    @Test
    fun aCheckedMetricsRowCanBeRecycledOnceShown() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java, Intent(host, ProgressMetricsSelectorActivity::class.java)).setup().get()
        idleUntil { screen.items.isNotEmpty() }
        val chest = BodyMetricsListItem(BodyMetricDefinition("chest", "Chest", BodyMetricDefinition.UnitType.LENGTH, "cm", "in", 3, 90f, 30f, 200f, Increment(0.5f, "0.0"), false, false), false)
        screen.setItems(mutableListOf<ListItem>(BodyMetricsDecorationItem(BodyMetricsAdapterViewType.DECORATION_TOP), BodyMetricsDecorationItem(BodyMetricsAdapterViewType.DECORATION_BOTTOM), chest))
        drawFrame(screen)
        tap(screen.binding.selectList.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.checkbox))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawFrame(screen)
        assertTrue(chest.isSelected && screen.items.indexOf(chest) == 1)
        assertTrue(screen.binding.selectList.findViewHolderForAdapterPosition(1)!!.isRecyclable)
    }

    /** A chosen metric unchecked goes back among the others: once its old row has faded out the list holds only its rows, and checked again its row shows. */
    @Test
    fun anUncheckedMetricsRowLeavesTheList() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java, Intent(host, ProgressMetricsSelectorActivity::class.java)).setup().get()
        idleUntil { screen.items.isNotEmpty() }
        val chest = BodyMetricsListItem(BodyMetricDefinition("chest", "Chest", BodyMetricDefinition.UnitType.LENGTH, "cm", "in", 3, 90f, 30f, 200f, Increment(0.5f, "0.0"), false, false), true)
        screen.setItems(mutableListOf<ListItem>(BodyMetricsDecorationItem(BodyMetricsAdapterViewType.DECORATION_TOP), chest, BodyMetricsDecorationItem(BodyMetricsAdapterViewType.DECORATION_BOTTOM)))
        drawFrame(screen)
        val list = screen.binding.selectList
        fun checkbox(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.checkbox)
        fun frames() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); drawFrame(screen) }
        tap(checkbox(1))
        frames()
        assertTrue(!chest.isSelected && screen.items.indexOf(chest) == 2)
        assertEquals(screen.items.size, list.childCount)
        tap(checkbox(2))
        frames()
        assertTrue(screen.items.indexOf(chest) == 1 && list.findViewHolderForAdapterPosition(1)!!.itemView.isShown)
    }

    /** The interactor made by its factory, its repository given by the factory's provider, lists the screen's rows. */
    @Test
    fun theInteractorsFactoryFillsItsRepository() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val screen = Robolectric.buildActivity(ProgressMetricsSelectorActivity::class.java, Intent(host, ProgressMetricsSelectorActivity::class.java)).setup().get()
        idleUntil { screen.items.isNotEmpty() }
        val interactor = BodyMetricsInteractor_Factory.create { screen.presenter.bodyMetricsInteractor.bodyMetricDefinitionRepository }.get()
        assertEquals(screen.items.size, runBlocking { interactor.getAll() }.size)
    }
}
