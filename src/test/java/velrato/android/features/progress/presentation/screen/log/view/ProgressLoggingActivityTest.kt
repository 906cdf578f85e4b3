/*
 * Opens FitnessProgressLoggingActivity from the intent that Navigator.navigateToHabit starts from
 * a plain host activity. It checks three cases: the screen stays open for a known metric, closes
 * for an unknown one, and stores nothing when saved with an empty field. The last two tests
 * collect throwables in the test thread's uncaught-exception handler and assert that none arrived.
 * That handler is cleared in finally so it does not outlast the test. Screen work finishes
 * asynchronously, so these tests poll the looper with a real sleep until a 10 s deadline.
 */
package velrato.android.features.progress.presentation.screen.log.view

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.screen.progress.log.FitnessProgressLoggingActivity
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import java.time.Duration

/** Logging a progress value, as the navigator opens it from a habit. */
@RunWith(RobolectricTestRunner::class)
class ProgressLoggingActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    @Test
    fun opensTheLoggingOfTheMetricAsked() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        Navigator().apply { activity = host }.navigateToHabit("weight", null)
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FitnessProgressLoggingActivity::class.java.name, next.component!!.className)

        val logging = Robolectric.buildActivity(FitnessProgressLoggingActivity::class.java, next).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(logging.isFinishing)
    }

    /** A metric that has no definition (a type the platform doesn't know) closes the screen, and nothing of it is read after (no exception on the main thread). */
    @Test
    fun closesForAMetricWithoutDefinition() {
        val thrown = mutableListOf<Throwable>()
        // Collecting throwables lets the test assert that the list stayed empty, whatever the
        // thread's default handling would have done with them.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator().apply { activity = host }.navigateToHabit("unknown_metric", null)
            val logging = Robolectric.buildActivity(FitnessProgressLoggingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // Waits until the screen finishes itself or 10 s pass. The extra idle afterwards runs
            // work still queued behind the finish, so a late read of the missing metric would
            // throw into the handler.
            while (!logging.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(logging.isFinishing)
            assertEquals(emptyList<Throwable>(), thrown)
        } finally {
            // Reset to null so later tests on this thread get default handling.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    /**
     * A metric typed in as text (body fat, to the hundredth): Save with the field emptied stores nothing and the screen
     * stays open, with no exception on the main thread.
     */
    @Test
    fun savingAnEmptyValueStoresNothingAndStaysOpen() {
        // The definition is stored before sign-in, so the login sync brings it into the app's data
        // that the screen reads.
        webApi.store.put("bodymetric_definition", "fat", obj("name" to "Body fat", "read_only" to 0, "pro_only" to 0, "unit_type" to 0,
            "default_value" to 20, "min" to 1, "max" to 70, "order" to 3, "increment" to 0.01, "unit_metric" to "%", "unit_imperial" to "%"), owner = 0)
        SignedInMember.signIn(webApi.standIn)
        val thrown = mutableListOf<Throwable>()
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> thrown += e }
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            Navigator().apply { activity = host }.navigateToHabit("fat", null)
            val logging = Robolectric.buildActivity(FitnessProgressLoggingActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
            val deadline = System.currentTimeMillis() + 10_000
            // The decimal field is shown only after the definition has loaded, so the test waits
            // for it rather than idling once.
            while (!logging.binding.decimalInput.isShown && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20)
            }
            assertTrue(logging.binding.decimalInput.isShown)
            logging.binding.decimalInput.setText("")
            // Tapping the save button with an empty field is the case under test.
            tap(logging.binding.fabButton)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(emptyList<Throwable>(), thrown)
            assertFalse(logging.isFinishing)
            // Counts rows straight from the app's SQLite database; 0 for 'fat' means the empty
            // save wrote nothing, and use closes the cursor.
            assertEquals(0, CommonInjector.applicationComponent.sqliteDatabase
                .rawQuery("SELECT COUNT(*) FROM bodymetrics WHERE type = 'fat'", null).use { it.moveToFirst(); it.getInt(0) })
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }
}
