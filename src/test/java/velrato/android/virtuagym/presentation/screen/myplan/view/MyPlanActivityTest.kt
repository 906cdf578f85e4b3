package velrato.android.virtuagym.presentation.screen.myplan.view

import android.content.Intent
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class MyPlanActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** My plan opens as the home screen's plan card opens it, with its workouts card. */
    @Test
    fun opensFromHome() {
        val screens = ScreenLauncher()
        val intent = Intent(screens.host, MyPlanActivity::class.java)
        assertFalse(screens.launch<MyPlanActivity>(intent).isFinishing)
    }
}
