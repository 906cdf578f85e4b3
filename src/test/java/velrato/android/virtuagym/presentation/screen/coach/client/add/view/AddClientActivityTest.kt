package velrato.android.virtuagym.presentation.screen.coach.client.add.view

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import velrato.android.common.presentation.widget.dialog.loading.LoadingDialog
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.coach.client.detail.view.BriroToActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class AddClientActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The coach fills in the basic info, steps through the advanced info and completes: the club gets the member, assigned to the coach, and the client's detail opens. */
    @Test
    fun addsTheClientToTheClub() {
        val coach = CoachingBuild.signInCoach(webApi)
        val add = CoachingBuild.addClient(ScreenLauncher())
        val coachMember = webApi.store.membersOf(coach.id).single()
        val member = webApi.store.members.single { it.clubId == coachMember.clubId && it.data["email"] == "kim@example.com" }
        assertEquals("Jansen", member.data["lastname"])
        assertEquals(listOf(coachMember.memberId), webApi.store.rows("coach_assignment").filter { it.data["member_id"] == member.memberId }.map { it.data["coach_member_id"] })
        assertEquals(BriroToActivity::class.java.name, shadowOf(add).nextStartedActivity.component!!.className)
    }

    /** A client whom the club refuses (the e-mail is already a member's) leaves the form open with no loading dialog over it. */
    @Test
    fun aRefusedAddClosesItsLoadingDialog() {
        CoachingBuild.signInCoach(webApi)
        val add = CoachingBuild.addClient(ScreenLauncher(), email = SignedInMember.EMAIL)
        assertFalse(add.isFinishing)
        assertEquals(emptyList<LoadingDialog>(), ShadowDialog.getShownDialogs().filterIsInstance<LoadingDialog>().filter { it.isShowing })
    }
}
