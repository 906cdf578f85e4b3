/*
 * Opens the user search through the navigator with one member already registered in the
 * WebApiStandInRule store. It types that member's first name into the Compose field through the
 * field's SetText semantics action, then waits for the member's full name to appear among the
 * screen's texts. The member has to be registered before the screen is launched, because the
 * search reads from that store.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.composeNodes
import velrato.android.virtuagym.presentation.screen.composeTexts
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register

@RunWith(RobolectricTestRunner::class)
class SearchUsersActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** The user search opens from the navigator, its field takes a typed name and the result lists that member. */
    @Test
    fun findsAMemberByTheTypedName() {
        webApi.store.register(mapOf("email" to "zeyn@example.org", "password" to "secret-1", "firstname" to "Zeyn", "lastname" to "Kaya"))
        val screens = ScreenLauncher()
        screens.navigator.openSearchUsers(false)
        val search = screens.launch<SearchUsersActivity>()
        val root = search.window.decorView
        // Takes the first semantics node that accepts SetText; the result is null when no node
        // takes text, and the next assertion reports that.
        val field = composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        assertNotNull("the search field can't be typed in", field)
        field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Zeyn"))
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds: idleFor runs the main looper's queued work and moves its
        // clock on, and the sleep gives background loading real time. On timeout the loop just
        // ends, and the assertion below fails with the texts that were shown.
        while ("Zeyn Kaya" !in composeTexts(root) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
        drawFrame(search)
        assertTrue(composeNodes(root).any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Zeyn" })
        assertTrue(composeTexts(root).toString(), "Zeyn Kaya" in composeTexts(root))
    }
}
