package velrato.android.virtuagym.presentation.screen.coach

import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Date
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.AddClientActivity
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import android.util.TypedValue
import org.junit.Assert.assertTrue
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import velrato.android.common.domain.UserDetails
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.Account
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

/**
 * Test support for the coaching build (the same code with the bool resource has_coaching_features on):
 * `@Config(shadows = [CoachingBuild::class])` answers true for that resource and the real value for every other.
 */
@Implements(Resources::class)
class CoachingBuild : ShadowResources() {
    @RealObject
    lateinit var resources: Resources

    @Implementation
    fun getBoolean(id: Int): Boolean {
        if (id == R.bool.has_coaching_features) return true
        val value = TypedValue()
        resources.getValue(id, value, true)
        return value.data != 0
    }

    companion object {
        /** Registers a member whom the stand-in's club (in the Netherlands) lists as its coach and signs in through the app's access screen. */
        fun signInCoach(webApi: WebApiStandInRule): Account {
            val account = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Cora", "birthday" to "15-06-1985"))
            val membership = webApi.store.membersOf(account.id).single()
            membership.role = "coach"
            // The club's address, as a club set up on the platform has it (the client forms preselect its country).
            webApi.store.clubs.getValue(membership.clubId)["country_code"] = "NL"
            SignedInMember.signIn(webApi.standIn)
            assertTrue(UserDetails.isCurrentUserCoach)
            return account
        }

        /**
         * Adds a client as the coach does on the add-client screen (basic info, then the advanced info step, complete);
         * returns the screen, which has stored and selected the client and started the client's detail. A [birthday] is set as an imported contact's is.
         */
        fun addClient(screens: ScreenLauncher, firstname: String = "Kim", lastname: String = "Jansen", email: String = "kim@example.com", birthday: Date? = null): AddClientActivity {
            // The intent of the client list's "add client" action.
            val add = screens.launch<AddClientActivity>(Intent(screens.host, AddClientActivity::class.java))
            val basic = add.binding.stepperLayout.adapter.findStep(0) as ClientBasicInfoFragment
            basic.setFirstName(firstname)
            basic.setLastName(lastname)
            basic.setEmail(email)
            birthday?.let { basic.setBirthDate(it) }
            val next = (add.binding.stepperLayout.getChildAt(1) as LinearLayout).getChildAt(2) as Button
            next.performClick()
            next.performClick()
            val deadline = System.currentTimeMillis() + 10_000
            while (!add.isFinishing && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            return add
        }
    }
}
