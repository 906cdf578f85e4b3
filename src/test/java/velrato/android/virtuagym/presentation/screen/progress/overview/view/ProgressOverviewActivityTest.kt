package velrato.android.virtuagym.presentation.screen.progress.overview.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.github.mikephil.charting.charts.LineChart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.widget.dialog.date.DatePickerDialog
import velrato.android.features.progress.presentation.screen.overview.metrics.view.ProgressMetricsFragment
import velrato.android.features.progress.presentation.screen.selector.view.ProgressMetricsSelectorActivity
import velrato.android.features.progress.presentation.widget.card.model.ProgressCardModel_Factory
import velrato.android.features.progress.presentation.widget.card.view.ProgressCard
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import java.time.Duration
import kotlinx.coroutines.runBlocking
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ProgressOverviewActivityTest {
    /**
     * No signedIn flag, so each test signs in itself.
     */
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * The choreographer pause is set through a static call, so it is lifted after every test
     * whether or not the test paused it.
     */
    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /**
     * Weight logged on the logging screen, a "5" (kept at the minimum, 20) corrected to 82.4 today
     * and 83.1 yesterday: the overview's card shows today's 82.4 and a day's latest value. Each
     * selected metric (weight, waist and fat at first) has a card named by its synced definition; fat,
     * which the platform doesn't define, shows as weight.
     */
    @Test
    fun showsTodaysWeight() {
        // Card titles come from definition names, so the waist card should read "Waist size".
        webApi.store.put("bodymetric_definition", "waist", obj("name" to "Waist size", "read_only" to 0, "pro_only" to 0, "unit_type" to 2, "min" to 30, "max" to 200, "order" to 2,
            "increment" to 0.5, "unit_metric" to "cm", "unit_imperial" to "in"), owner = 0)
        webApi.signInAndLogWeights()
        val screens = ScreenLauncher()
        screens.navigator.openProgressOverview(null)
        val overview = screens.launch<ProgressOverviewActivity>()
        // The card view can exist before its value is bound, so the wait is for a non-empty value.
        val card = awaitView(overview.window.decorView) { it is ProgressCard && it.findViewById<TextView>(R.id.current_metric_value).text.isNotEmpty() }
        assertEquals("82.4 kg", card.findViewById<TextView>(R.id.current_metric_value).text.toString())
        val entries = card.findViewById<LineChart>(R.id.chart).data.getDataSetByIndex(0)
        // The chart has one point per day, valued at that day's latest entry. Yesterday's 83.1
        // sits at x 0 and today's 82.4 at x 1, so today's earlier "5" doesn't show.
        assertEquals(listOf(0f to 83.1f, 1f to 82.4f), (0 until entries.entryCount).map { entries.getEntryForIndex(it).let { e -> e.x to e.y } })
        val metrics = overview.supportFragmentManager.fragments.filterIsInstance<ProgressMetricsFragment>().single()
        // Cards fill in one by one, so the test waits for the waist card before reading the
        // titles.
        awaitView(metrics.binding.container) { it is ProgressCard && it.findViewById<TextView>(R.id.metric_type).text.contains("Waist") }
        assertEquals(listOf("Weight", "Waist size", "Weight"),
            metrics.binding.container.children.filterIsInstance<ProgressCard>().map { it.findViewById<TextView>(R.id.metric_type).text.toString() }.toList())
    }

    /** The toolbar's edit item, tapped, opens the metric selector. */
    @Test
    fun editOpensTheMetricSelector() {
        SignedInMember.signIn(webApi.standIn)
        // Frames stay paused until framesRun lifts the pause after the test.
        ShadowChoreographer.setPaused(true)
        val screens = ScreenLauncher()
        screens.navigator.openProgressOverview(null)
        val overview = screens.launch<ProgressOverviewActivity>()
        tap(overview.findViewById(R.id.menu_edit))
        // Idling one second lets the tap's queued handling run before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The safe calls give null when nothing was started, and the equality then fails with null
        // shown.
        assertEquals(ProgressMetricsSelectorActivity::class.java.name, shadowOf(overview).nextStartedActivity?.component?.className)
    }

    /** A card's model made by its factory, from the providers of the card's own model's parts, reads the weight card's data. */
    @Test
    fun theCardModelsFactoryFillsItsFields() {
        SignedInMember.signIn(webApi.standIn)
        val screens = ScreenLauncher()
        screens.navigator.openProgressOverview(null)
        val overview = screens.launch<ProgressOverviewActivity>()
        // The first card found is used, and its presenter's model supplies the parts.
        val own = (awaitView(overview.window.decorView) { it is ProgressCard } as ProgressCard).presenter.model
        // Each provider lambda returns the live model's own part, so the factory builds a second
        // model from the same dependencies.
        val model = ProgressCardModel_Factory.create({ own.bodyMetricMapper }, { own.definitionRepository }, { own.bodyMetricRepository },
            { own.bodyMetricUnitSystemConverter }, { own.userDetails }, { own.timeFrameSelector }, { own.resourceRetriever }).get()
        // fetchData suspends, so runBlocking waits for its result.
        assertEquals("weight", runBlocking { model.fetchData("weight") }.definition.type)
    }
}

/**
 * Gives the platform's weight definition (as the server holds it), signs in and logs on the
 * logging screen, as the member does: "5" today, 83.1 for yesterday (picked in the date dialog),
 * then 82.4 today.
 */
fun WebApiStandInRule.signInAndLogWeights() {
    // With a minimum of 20, the "5" logged first is kept at 20 instead of 5.
    store.put("bodymetric_definition", "weight", obj("name" to "Weight", "read_only" to 0, "pro_only" to 0, "unit_type" to 1,
        "default_value" to 75, "min" to 20, "max" to 799.9, "order" to 1, "increment" to 0.1, "unit_metric" to "kg", "unit_imperial" to "lbs"), owner = 0)
    SignedInMember.signIn(standIn)
    ShadowChoreographer.setPaused(true)
    // Order matters: both of today's entries come after yesterday's, and 82.4 is logged last so it
    // is today's latest.
    logWeight(null, "5")
    logWeight(Timestamp.now().plusDays(-1), "83.1")
    logWeight(null, "82.4")
}

/**
 * Opens the weight logging screen through the navigator. When a day is given it first picks that
 * day in the date dialog; null keeps the screen's own day. It then types the value, taps save and
 * waits up to 10 s until the stored weight count changes.
 */
internal fun logWeight(day: Timestamp?, value: String) {
    val screens = ScreenLauncher()
    screens.navigator.navigateToHabit("weight", null)
    val logging = screens.launch<FitnessProgressLoggingActivity>()
    if (day != null) {
        logging.binding.actionButton.performClick()
        // The action button shows the date dialog, which is taken as the latest dialog shown.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val date = day.toCalendar()
        // Calendar.MONTH is zero-based, as updateDate expects, so the fields pass straight
        // through.
        picker.datePicker.updateDate(date[Calendar.YEAR], date[Calendar.MONTH], date[Calendar.DAY_OF_MONTH])
        picker.binding.buttonOk.performClick()
    }
    // The count is read before saving so the loop below can tell when the save has landed.
    val stored = weightsStored()
    logging.binding.numberPicker.editText.setText(value)
    logging.binding.fabButton.performClick()
    val deadline = System.currentTimeMillis() + 10_000
    // If the count never changes, the loop returns after 10 s without failing.
    while (weightsStored() == stored && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
    }
}

/**
 * COUNT(*) always yields one row, so moveToFirst succeeds, and use closes the cursor.
 */
private fun weightsStored(): Int = CommonInjector.applicationComponent.sqliteDatabase
    .rawQuery("SELECT COUNT(*) FROM bodymetrics WHERE type = 'weight'", null).use { it.moveToFirst(); it.getInt(0) }

/** Runs the screen's work until a view of [root] matches [found] (the screen loads on other threads). */
fun awaitView(root: View, found: (View) -> Boolean): View {
    // Depth-first, parent before children; the first match wins, and a leaf that doesn't match
    // gives null.
    fun find(v: View): View? = if (found(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
    val deadline = System.currentTimeMillis() + 20_000
    while (find(root) == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
    }
    // One more search after the loop, so a view that appears on the last pass is still returned.
    return find(root) ?: error("the screen didn't show it")
}
