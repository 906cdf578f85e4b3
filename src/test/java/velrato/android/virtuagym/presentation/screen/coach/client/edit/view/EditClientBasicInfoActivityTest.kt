package velrato.android.virtuagym.presentation.screen.coach.client.edit.view

import android.content.Intent
import android.os.Looper
import android.widget.Spinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.time.Duration
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.model.gender.Gender
import velrato.android.virtuagym.presentation.screen.coach.client.add.view.basicinfo.ClientBasicInfoFragment
import velrato.android.virtuagym.pro.huxsport.R
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class EditClientBasicInfoActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** Runs the main thread until [activity] finishes (its save runs on other threads), at most 5 s. */
    private fun awaitFinish(activity: android.app.Activity) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
    }

    /**
     * The selected client's address, advanced info, bank and basic info forms, as the client info card opens each; the
     * address saves the country chosen by its name, the basic info an edit.
     */
    @Test
    fun eachFormOpens() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        // The add form preselected the club's country by its name; the server got that country.
        assertEquals("NL", webApi.store.members.single { it.data["email"] == "kim@example.com" }.data["country"])
        for (type in listOf(EditClientAdvancedActivity::class.java, EditClientBankActivity::class.java)) {
            val form = screens.launch<android.app.Activity>(Intent(screens.host, type))
            assertFalse(type.simpleName, form.isFinishing)
        }
        // The address: the client's country shows by its name; another picked by its name is the one saved.
        val address = screens.launch<EditClientAddressActivity>(Intent(screens.host, EditClientAddressActivity::class.java))
        val countries = address.findViewById<Spinner>(R.id.countries)
        assertEquals("Netherlands", countries.selectedItem)
        countries.setSelection((0 until countries.count).first { countries.getItemAtPosition(it) == "Germany" })
        address.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        awaitFinish(address)
        val saved = screens.launch<EditClientAddressActivity>(Intent(screens.host, EditClientAddressActivity::class.java))
        assertEquals(listOf("Germany", "DE"), listOf(saved.findViewById<Spinner>(R.id.countries).selectedItem, saved.addressForm.getSelectedCountryCode()))
        // The basic info: a changed last name is saved for the client (and sent by the next sync) and the form closes.
        val basic = screens.launch<EditClientBasicInfoActivity>(Intent(screens.host, EditClientBasicInfoActivity::class.java))
        val form = basic.supportFragmentManager.fragments.filterIsInstance<ClientBasicInfoFragment>().single()
        assertEquals("Jansen", form.getLastName())
        form.setLastName("Visser")
        basic.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        awaitFinish(basic)
        assertTrue(basic.isFinishing)
        assertEquals("Kim Visser", VelratoAppBase.prefs.getString("selected_coach_client.name"))
    }

    /** With the club hiding the gender options, a save of the basic info keeps the client's gender (the form shows none). */
    @Test
    fun aHiddenGenderKeepsTheClientsGender() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        fun saveBasicInfo(edit: (ClientBasicInfoFragment) -> Unit) {
            val basic = screens.launch<EditClientBasicInfoActivity>(Intent(screens.host, EditClientBasicInfoActivity::class.java))
            edit(basic.supportFragmentManager.fragments.filterIsInstance<ClientBasicInfoFragment>().single())
            basic.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
            awaitFinish(basic)
        }
        saveBasicInfo { it.setGender(Gender.FEMALE) }
        assertEquals("f", VelratoAppBase.prefs.getString("selected_coach_client.gender"))
        VelratoAppBase.prefs.putBoolean("feature.hide_all_gender_options", true)
        saveBasicInfo { it.setLastName("Visser") }
        assertEquals("f", VelratoAppBase.prefs.getString("selected_coach_client.gender"))
    }

    /** A field typed in the basic info stays when the screen is paused and resumed (another app in between). */
    @Test
    fun aTypedFieldStaysOverAPause() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        val basic = Robolectric.buildActivity(EditClientBasicInfoActivity::class.java, Intent(screens.host, EditClientBasicInfoActivity::class.java)).setup()
        val form = basic.get().supportFragmentManager.fragments.filterIsInstance<ClientBasicInfoFragment>().single()
        idleUntil(5) { form.getLastName() == "Jansen" }
        form.setLastName("Visser")
        basic.pause().resume()
        idleUntil(2) { form.getLastName() != "Visser" }
        assertEquals("Visser", form.getLastName())
    }
}
