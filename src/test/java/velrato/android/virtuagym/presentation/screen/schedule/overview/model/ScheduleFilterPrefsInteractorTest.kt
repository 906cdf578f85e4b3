/*
 * Checks ScheduleFilterPrefsInteractor against real shared preferences. Before each test, setUp
 * puts a VelratoPrefs over a named preferences file into the static VelratoAppBase.prefs. The test
 * then saves ids for one club and key and reads back matching and non-matching pairs.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.model

import android.app.Application
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.prefs.VelratoPrefs

/** The schedule's filters are kept per club: a club's saved filter comes back, another club's stays empty. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleFilterPrefsInteractorTest {

    private val interactor = ScheduleFilterPrefsInteractor()

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The interactor reads through this static field, so it must be set before any save or
        // load.
        VelratoAppBase.prefs = VelratoPrefs(context.getSharedPreferences("schedule-filter-test", Context.MODE_PRIVATE))
    }

    @Test
    fun savedFilterIdsComeBackForTheirClubOnly() {
        // Id 3 is given twice on purpose.
        interactor.saveFilterIds(12L, "category", listOf(3L, 5L, 3L))

        // Compared as a set, so neither order nor duplicate removal is checked.
        assertEquals(setOf(3L, 5L), interactor.loadFilterIds(12L, "category").toSet())
        // Another club under the same key, and below the same club under another key, both read as
        // empty.
        assertEquals(emptyList<Long>(), interactor.loadFilterIds(13L, "category"))
        assertEquals(emptyList<Long>(), interactor.loadFilterIds(12L, "instructor"))
    }
}
