package velrato.android.virtuagym.presentation.screen.profile.edit

import android.app.Activity
import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class EditProfileActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** Frames wait for the clock: the editor's loaders animate without end and an unbounded idle never returns. */
    @Before
    fun framesWaitForTheClock() = ShadowChoreographer.setPaused(true)

    @After
    fun framesRun() = ShadowChoreographer.setPaused(false)

    /** The profile editor opens as the profile header's edit button opens it. */
    @Test
    fun opensFromTheProfileHeader() {
        val screens = ScreenLauncher()
        screens.navigator.startActivity(Intent(screens.host, EditProfileActivity::class.java))
        val editor = screens.launch<EditProfileActivity>()
        assertFalse(editor.isFinishing)
    }

    /** Leaving the gallery without picking keeps the avatar and the cover, and leaves no change to save. */
    @Test
    fun aCancelledGalleryPickKeepsTheImages() {
        val screens = ScreenLauncher()
        screens.navigator.startActivity(Intent(screens.host, EditProfileActivity::class.java))
        val editor = screens.launch<EditProfileActivity>()
        val before = editor.viewModel.state.value
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(editor, EditProfileActivity.PICK_PHOTO_INTENT_ID, Activity.RESULT_CANCELED, Intent())
        val after = editor.viewModel.state.value
        assertEquals(listOf(before.userAvatar, before.userCover), listOf(after.userAvatar, after.userCover))
        assertFalse(after.hasUserDataChanged)
    }
}
