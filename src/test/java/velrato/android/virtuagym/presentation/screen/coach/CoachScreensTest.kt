package velrato.android.virtuagym.presentation.screen.coach

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.coaching.domain.model.welrinex.WelriNexProduct
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.CoachMembership
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.clubswitcher.view.CoachClubSwitcherActivity
import velrato.android.virtuagym.presentation.screen.coach.membership.view.CoachMembershipActivity
import velrato.android.virtuagym.presentation.screen.coach.professionalprofile.view.ProfessionalProfileEditorActivity
import velrato.android.virtuagym.presentation.widget.dialog.solranix.AddEditProductDialog
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.BillingStandIn
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The coach's screens, for a member whom the club lists as its coach, each opened as the app opens it
 * (one signed-in test: the app's singletons keep the first sign-in of a JVM).
 */
@RunWith(RobolectricTestRunner::class)
class CoachScreensTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The stand-in's club makes the account its coach before the app signs in, so the login sync stores the coach role. */
    @Before
    fun signInCoach() {
        val store = webApi.store
        val account = store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Cora", "birthday" to "15-06-1985"))
        store.membersOf(account.id).single().role = "coach"
        SignedInMember.signIn(webApi.standIn)
        assertTrue(UserDetails.isCurrentUserCoach)
        // Frames wait for the clock: screens that animate without end never let an unbounded idle return.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return activity
    }

    @Test
    fun coachScreensOpen() {
        val screens = ScreenLauncher()
        val navigator = screens.navigator
        // The club switcher of the coach's account tab and the professional profile editor.
        navigator.startActivityForResultWithTransition(Intent(screens.host, CoachClubSwitcherActivity::class.java), 27, null)
        val switcher = open<CoachClubSwitcherActivity>(screens.opened())
        // The coach's club is a row of the list, which has the room below the toolbar.
        drawFrame(switcher)
        assertTrue(switcher.binding.recyclerView.childCount > 0)
        navigator.openProfessionalProfileEditor(null)
        val editor = open<Activity>(screens.opened())
        for (screen in listOf(switcher, editor)) assertFalse(screen.javaClass.simpleName, screen.isFinishing)

        // The membership plans of the upgrade dialog, for a coach on the free plan, with the prices the store offers.
        val store = BillingStandIn.device!!
        store.offerSubscription(CoachMembership.Type.SILVER.androidTechnicalName, "€ 9,99", 9_990_000)
        store.offerSubscription(CoachMembership.Type.GOLD.androidTechnicalName, "€ 19,99", 19_990_000)
        store.offerSubscription(CoachMembership.Type.DIAMOND.androidTechnicalName, "€ 39,99", 39_990_000)
        navigator.navigateToUpgradeMembership()
        val membership = open<CoachMembershipActivity>(screens.opened())
        // The billing library calls the store on its own threads and answers on the main thread.
        val deadline = System.currentTimeMillis() + 10_000
        while (membership.presenter.purchases == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        assertEquals(View.GONE, membership.findViewById<View>(R.id.loader).visibility)
        assertEquals("€ 19,99", membership.findViewById<TextView>(R.id.gold_price).text.toString())
        assertEquals(emptyList<Any>(), membership.presenter.purchases)
        assertEquals(View.GONE, membership.findViewById<View>(R.id.cancel_membership_button).visibility)
    }

    /** The product dialog of the professional profile editor, open when the screen turns: it comes back with the product's name. */
    @Test
    fun productDialogComesBackAfterATurn() {
        val screens = ScreenLauncher()
        screens.navigator.openProfessionalProfileEditor(null)
        val intent = screens.opened()
        val controller = Robolectric.buildActivity(ProfessionalProfileEditorActivity::class.java, intent).setup()
        controller.get().showAddProductDialog(WelriNexProduct("Yoga class", 12.5f, "€"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The turn: the system saves the screen's state, ends it and starts it again from that state.
        val saved = Bundle()
        controller.saveInstanceState(saved).pause().stop().destroy()
        val turned = Robolectric.buildActivity(ProfessionalProfileEditorActivity::class.java, intent).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val dialog = turned.supportFragmentManager.findFragmentByTag("Product") as AddEditProductDialog
        assertEquals("Yoga class", dialog.requireDialog().findViewById<TextView>(R.id.input_product_name).text.toString())
    }
}
