/*
 * Checks HabitType's lookup by technical value and the per-type properties that separate
 * hand-logged habits from activity habits, with WATER and STEPS as one of each.
 */
package velrato.android.features.habits.domain.model.habit

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.activity_core.domain.db.habitstreakupdate.HabitStreakDataEventType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HabitTypeTest {

    @Test
    fun storedTypesAreFoundByTheirTechnicalValueAndUnknownOnesAreNot() {
        assertEquals(HabitType.WATER, HabitType.fromTechnicalValue("water"))
        // An unknown value gives null rather than throwing.
        assertNull(HabitType.fromTechnicalValue("juggling"))
    }

    @Test
    fun handLoggedHabitsAreBodyMetricsAndActivityHabitsAreNot() {
        // WATER is logged by hand, so its streak events count as BODY_METRIC under the habit_water
        // metric type.
        assertEquals(HabitStreakDataEventType.BODY_METRIC, HabitType.WATER.habitStreakDataEventType)
        assertEquals("habit_water", HabitType.WATER.connectedBodyMetricType)
        assertTrue(HabitType.WATER.hasManualInput)

        // STEPS has ACTIVITY events, no connected body metric and no manual input.
        assertEquals(HabitStreakDataEventType.ACTIVITY, HabitType.STEPS.habitStreakDataEventType)
        assertNull(HabitType.STEPS.connectedBodyMetricType)
        assertFalse(HabitType.STEPS.hasManualInput)
    }
}
