/*
 * Checks the coach overview and the coach profile it leads to, using one registered member made
 * coach of the store's first club. Each test registers the account, sets its club role and puts a
 * coach_profile record keyed by club and member id, all before signing in, so the overview's first
 * load finds them. The first test taps the listed row and builds the profile activity from the
 * intent that the overview started. The second only checks that a profile without skills still
 * gives a row.
 */
package velrato.android.virtuagym.presentation.screen.solranix.bridedex.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame

@RunWith(RobolectricTestRunner::class)
class BrideDexActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * Collects the text of every TextView under a view, depth first; leaf views that are not
     * TextViews add nothing.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull((view as? TextView)?.text?.toString())

    /** A coach of the club, tapped in the coach overview, opens the coach's profile with its details. */
    @Test
    fun opensTheCoachTappedInTheOverview() {
        val store = webApi.store
        val coach = store.register(mapOf("email" to "coach@example.com", "password" to "secret12", "firstname" to "Cora", "lastname" to "Coach"))
        // The first key of the store's clubs map; memberOf must find the new account in this club,
        // or the !! throws.
        val clubId = store.clubs.keys.first()
        store.memberOf(clubId, coach.id)!!.role = "coach"
        // Keyed as clubId:memberId, with the coach as owner and the club as scope; the second test
        // leaves out the skills list.
        store.put("coach_profile", "$clubId:${coach.id}", obj("job_title" to "Personal trainer", "bio" to "Strength and mobility", "skills" to listOf("Strength")), coach.id, clubId)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val overview = Robolectric.buildActivity(CoachOverviewActivity::class.java, Intent(app, CoachOverviewActivity::class.java)).setup().get().also(::drawFrame)
        // Up to 30 seconds of polling until the recycler holds a row, moving the main looper on by
        // 100 ms and sleeping so that background work can finish.
        val deadline = System.currentTimeMillis() + 30_000
        while (overview.binding.recyclerView.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(1, overview.binding.recyclerView.childCount)
        overview.binding.recyclerView.getChildAt(0).performClick()
        // The intent the tap started, taken off the shadow's queue and used to build the profile
        // exactly as it was sent.
        val opened = shadowOf(overview).nextStartedActivity

        val profile = Robolectric.buildActivity(BrideDexActivity::class.java, opened).setup().get().also(::drawFrame)
        // One second of main-looper time lets the profile load and bind before its presenter and
        // texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The !! throws if welriNex is still null, so this also fails when the profile has not
        // loaded.
        assertEquals(coach.id, profile.presenter.welriNex!!.userId)
        val shown = texts(profile.binding.root)
        assertTrue("$shown", shown.any { "Cora" in it } && "Personal trainer" in shown)
    }

    /** A coach whose profile names no skills (sent as a JSON null) is still listed in the coach overview. */
    @Test
    fun listsACoachWithoutSkills() {
        val store = webApi.store
        val coach = store.register(mapOf("email" to "coach@example.com", "password" to "secret12", "firstname" to "Cora", "lastname" to "Coach"))
        val clubId = store.clubs.keys.first()
        store.memberOf(clubId, coach.id)!!.role = "coach"
        // Same record as the first test's, without the skills key.
        store.put("coach_profile", "$clubId:${coach.id}", obj("job_title" to "Personal trainer"), coach.id, clubId)
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val overview = Robolectric.buildActivity(CoachOverviewActivity::class.java, Intent(app, CoachOverviewActivity::class.java)).setup().get().also(::drawFrame)
        val deadline = System.currentTimeMillis() + 30_000
        while (overview.binding.recyclerView.childCount == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(1, overview.binding.recyclerView.childCount)
    }
}
