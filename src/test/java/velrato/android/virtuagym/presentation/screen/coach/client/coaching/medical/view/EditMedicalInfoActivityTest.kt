/*
 * Opens the medical info editor for a client added by CoachingBuild.addClient, in two ways.
 * Through ScreenLauncher, the only check is that the editor does not finish at once. Through
 * Robolectric.buildActivity, the test keeps the controller, steps the lifecycle by hand, types an
 * emergency contact and picks save. It then waits for the activity to finish and counts matching
 * rows in the medical_info table. Each test signs the coach in first, then adds the client, then
 * opens the editor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.content.Intent
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import velrato.android.common.injection.CommonInjector
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [CoachingBuild::class])
class EditMedicalInfoActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /** The selected client's medical info editor, as the medical card opens it. */
    @Test
    fun opensForTheSelectedClient() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        val medical = screens.launch<EditMedicalInfoActivity>(Intent(screens.host, EditMedicalInfoActivity::class.java))
        // The editor staying open, rather than finishing during launch, is the whole check.
        assertFalse(medical.isFinishing)
    }

    /** Paused once (another app in between) and back, the editor still saves: the typed contact is stored and the editor closes. */
    @Test
    fun savesAfterAPause() {
        CoachingBuild.signInCoach(webApi)
        val screens = ScreenLauncher()
        CoachingBuild.addClient(screens)
        // setup() runs create, start and resume and returns the controller, so pause and resume
        // can be driven on the next line.
        val editor = Robolectric.buildActivity(EditMedicalInfoActivity::class.java, Intent(screens.host, EditMedicalInfoActivity::class.java)).setup()
        // One pause/resume cycle, as when another app comes forward and the user returns.
        editor.pause().resume()
        val medical = editor.get()
        medical.findViewById<EditText>(R.id.edit_emergency_contact).setText("Sam Jansen")
        // A RoboMenuItem with menu_save goes straight to onOptionsItemSelected, taking the save
        // path without a drawn toolbar.
        medical.onOptionsItemSelected(RoboMenuItem(R.id.menu_save))
        // The save finishing the activity is the signal that it completed; idleUntil is given a
        // limit of 5.
        idleUntil(5) { medical.isFinishing }
        assertTrue(medical.isFinishing)
        // The value is bound as a query argument. Exactly one row must hold "Sam Jansen", so a
        // save that wrote none or two rows fails. The use block closes the cursor.
        assertEquals(1, CommonInjector.applicationComponent.sqliteDatabase.rawQuery("SELECT COUNT(*) FROM medical_info WHERE value = ?", arrayOf("Sam Jansen")).use { it.moveToFirst(); it.getInt(0) })
    }
}
