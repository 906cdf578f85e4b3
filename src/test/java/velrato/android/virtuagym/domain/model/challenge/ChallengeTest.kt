/*
 * Builds Challenge objects whose fields are fixed except goal, progress, percentage, start and
 * end. It checks the derived progress text and percentage, and the upcoming, finished and end
 * checks, against the current time in seconds.
 */
package velrato.android.virtuagym.domain.model.challenge

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules the challenge screens show a challenge by: progress, start and end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChallengeTest {

    /**
     * Epoch seconds as Int, the unit start and end are given in; offsets from 10 s to 7200 s keep
     * each case clearly before or after now.
     */
    private val now = (System.currentTimeMillis() / 1000).toInt()

    /**
     * Positional arguments: only goal, progress, progressPerc, start and end vary, and the unit is
     * km, so the progress text ends in km.
     */
    private fun challenge(goal: Double, progress: Double, progressPerc: Int, start: Int, end: Int) = Challenge(
        1L, "Run", goal, "", "", "km", "distance", "", "", "", false, "distance", start, false,
        progress, progressPerc, true, end, 0, 1, null, false, false, emptyList()
    )

    @Test
    fun progressTextAndPercentageFollowTheGoal() {
        val withGoal = challenge(10.0, 5.0, 50, now - 10, now + 1000)
        // Whole values 5.0 and 10.0 must print without decimals.
        assertEquals("5 / 10 km", withGoal.progressText)
        assertEquals(50, withGoal.progressPercentage)
        // Without a goal any progress counts as complete.
        assertEquals(100, challenge(0.0, 3.0, 0, now - 10, now + 1000).progressPercentage)
    }

    @Test
    fun upcomingRunningAndFinished() {
        // Starts an hour ahead and ends two hours ahead, so it is upcoming and not finished.
        val upcoming = challenge(10.0, 0.0, 0, now + 3600, now + 7200)
        assertTrue(upcoming.isUpcoming)
        assertFalse(upcoming.isFinished)

        // Started two hours ago and ended one hour ago, so it is finished and not upcoming.
        val finished = challenge(10.0, 0.0, 0, now - 7200, now - 3600)
        assertFalse(finished.isUpcoming)
        assertTrue(finished.isFinished)
        assertTrue(finished.hasEndTimestamp())

        // A challenge without an end has no end timestamp and counts as finished.
        val open = challenge(10.0, 0.0, 0, now - 10, 0)
        assertFalse(open.hasEndTimestamp())
        assertTrue(open.isFinished)
    }
}
