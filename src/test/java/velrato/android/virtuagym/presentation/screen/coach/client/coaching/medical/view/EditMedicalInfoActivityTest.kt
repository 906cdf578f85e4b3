package velrato.android.virtuagym.presentation.screen.coach.client.coaching.medical.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.coach.CoachingBuild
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
        assertFalse(medical.isFinishing)
    }
}
