/*
 * Opens the post detail screen in two ways: from an intent carrying the entity type, id and emoji
 * flag as plain extras, and from createIntent. The second test sets cameraImageUri, recreates the
 * activity through its controller and then delivers a camera result with no data. The photo can
 * therefore only come from the value kept across the recreation.
 */
package velrato.android.virtuagym.presentation.screen.streamitem.detail.compose

import android.app.Activity
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import velrato.android.common.VelratoAppBase
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class PostDetailActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /** A post's detail opens by its id and draws its empty comments state. */
    @Test
    fun opensByTheEntityId() {
        val screens = ScreenLauncher()
        // The extra keys are written out as strings here, so they must match the keys the activity
        // reads.
        val intent = Intent(screens.host, PostDetailActivity::class.java)
            .putExtra("extra_entity_type", StreamItem.Type.SOCIAL_UPDATE)
            .putExtra("extra_entity_id", 1)
            .putExtra("extra_show_emoji", false)
        assertFalse(screens.launch<PostDetailActivity>(intent).isFinishing)
    }

    /** A photo taken with the camera while the screen was recreated is added to the comment. */
    @Test
    fun keepsTheCameraPhotoAcrossARecreation() {
        // Puts 1 under max_images_in_comment before the activity is built, leaving room for the
        // one photo.
        VelratoAppBase.prefs.putInt(1, "max_images_in_comment")
        val intent = PostDetailActivity.createIntent(ScreenLauncher().host, StreamItem.Type.SOCIAL_UPDATE, 1)
        val controller = Robolectric.buildActivity(PostDetailActivity::class.java, intent).setup()
        val photo = Uri.parse("content://velrato.test/camera/photo.jpg")
        controller.get().cameraImageUri = photo
        controller.recreate()
        val detail = controller.get()
        // Passes null data, so the result itself names no image; the activity must fall back on
        // its kept cameraImageUri.
        shadowOf(detail).callOnActivityResult(PostDetailActivity.CAMERA_REQUEST_CODE_EDIT_IMAGE, Activity.RESULT_OK, null)
        assertEquals(listOf(photo), detail.viewModel.state.value.images)
    }
}
