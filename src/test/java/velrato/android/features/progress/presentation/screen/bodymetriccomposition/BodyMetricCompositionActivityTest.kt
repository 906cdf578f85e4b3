package velrato.android.features.progress.presentation.screen.bodymetriccomposition

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.FitnessBodyMetricCompositionActivity
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.obj
import velrato.android.webapi.register
import velrato.android.virtuagym.pro.huxsport.R

/** The body metric composition screen, as the navigator opens it. */
@RunWith(RobolectricTestRunner::class)
class BodyMetricCompositionActivityTest {
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * A member whose latest body fat, on the server, is 23.4 %: the login sync brings it and the screen shows it (a single
     * tissue metric, whose pie chart slices get the remaining tissue added).
     */
    @Test
    fun showsTheMembersComposition() {
        for ((type, name) in listOf("fat" to "Body fat")) webApi.store.put("bodymetric_definition", type, obj("name" to name,
            "read_only" to 0, "pro_only" to 0, "unit_type" to 0, "default_value" to 20, "min" to 1, "max" to 70, "order" to 3, "increment" to 0.1, "unit_metric" to "%", "unit_imperial" to "%"), owner = 0)
        val member = webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia", "birthday" to "15-06-1990"))
        for ((type, value) in listOf("fat" to 23.4)) webApi.store.put("bodymetric", webApi.store.nextId(), obj("type" to type, "value" to value, "unit" to "%", "timestamp" to webApi.store.now()), owner = member.id)
        SignedInMember.signIn(webApi.standIn)
        val screens = ScreenLauncher()
        screens.navigator.openBodyMetricComposition()
        val screen = screens.launch<FitnessBodyMetricCompositionActivity>()
        assertFalse(screen.viewModel.state.value.bodyMetricTabs.isEmpty())
        fun shown(v: View = screen.window.decorView): List<String> = if (v is TextView) listOf(v.text.toString()) else (v as? ViewGroup)?.children?.flatMap { shown(it) }?.toList().orEmpty()
        // The screen sets its content once its thirty-odd metric lookups are back (each resumes on the main thread),
        // then its overview loads the values; each frame lays out what came.
        val deadline = System.currentTimeMillis() + 30_000
        while ("23.4 %" !in shown() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5); drawFrame(screen)
        }
        assertTrue(shown().containsAll(listOf("Body fat", "23.4 %")))
        assertTrue("the pie chart has no height", screen.findViewById<View>(R.id.body_composition_chart).height > 0)
        // The overview's button says what it opens (it had no word).
        assertEquals("Scale settings", screen.findViewById<TextView>(R.id.action_button).text.toString())
        // So do the scale's settings button and the upgrade button, which opens the shop of the scale.
        assertEquals(listOf("Scale settings", "Buy"), listOf(R.id.syme_tra_button, R.id.upgrade_button).map { screen.findViewById<TextView>(it).text.toString() })
    }
}
