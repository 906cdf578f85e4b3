/*
 * Exercises the dialog factory's message dialog through three callers under Robolectric, with
 * ShadowDialog supplying the most recently shown dialog. The first test drives the QR scanner
 * through its camera request, a denial, the dialog it then shows and a click on that dialog's
 * button. The second hands the feedback options presenter's generated members injector a provider
 * for each dependency and checks the activity and dialog factory it set. The third builds the
 * become-pro controller from its generated factory and checks the message of the dialog it shows
 * for one message type.
 */
package velrato.android.common.presentation.widget.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.lifecycle.ProcessLifecycleOwner
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.db.club.ClubRepository
import velrato.android.common.domain.model.club.ClubMapper
import velrato.android.common.presentation.navigation.ExternalActionHandler
import velrato.android.common.presentation.resource.ResourceRetrieverImpl
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController
import velrato.android.common.presentation.widget.dialog.becomepro.BecomeProController_Factory
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter
import velrato.android.common.presentation.widget.dialog.feedback.FeedbackOptionsPresenter_MembersInjector
import velrato.android.common.presentation.widget.dialog.message.MessageDialog
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The dialog factory's message dialog, as the QR scanner shows it when the camera is refused. */
@RunWith(RobolectricTestRunner::class)
class DialogFactoryTest {

    @Test
    fun aRefusedCameraShowsTheFactorysMessageDialogThatItsButtonCloses() {
        // As the navigator's openQrCapture opens it; the scanner asks for the camera.
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCaptureActivity::class.java).putExtra("extra_timestamp", Timestamp.now())
        // setup() takes the activity through create, start and resume, and drawFrame draws it; by
        // then the scanner is expected to have asked for the camera, which the shadow's last
        // requested permission records.
        val scanner = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get().also(::drawFrame)
        val request = shadowOf(scanner).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The result reuses the request's own code and permissions, so the activity can match it
        // to its request; only the grant value is changed to a denial.
        scanner.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        // Running the main looper's pending work lets anything the result posted happen before the
        // latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog() as MessageDialog
        assertTrue(dialog.isShowing)
        assertEquals(scanner.getString(R.string.no_camera_permission), dialog.message)
        // The dialog's message property and the text actually set on its R.id.text view must
        // agree, so a message stored but not shown fails here.
        assertEquals(dialog.message, dialog.findViewById<TextView>(R.id.text).text.toString())
        dialog.findViewById<TextView>(R.id.button).performClick()
        assertFalse(dialog.isShowing)
    }

    /** The feedback presenter's members injector gives a new presenter the activity and dialog factory its options dialog uses. */
    @Test
    fun theFeedbackPresentersInjectorFillsItsFields() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialogFactory = DialogFactory()
        val presenter = FeedbackOptionsPresenter()
        // Each argument is a provider lambda in the injector's parameter order; only the activity
        // and dialog factory are checked, and the club repository is given a mapper before it is
        // handed over.
        FeedbackOptionsPresenter_MembersInjector.create({ ProcessLifecycleOwner.get().lifecycle }, { UserDetails() },
            { ClubRepository().apply { clubMapper = ClubMapper() } }, { activity }, { ExternalActionHandler() }, { dialogFactory })
            .injectMembers(presenter)
        assertSame(activity, presenter.activity)
        assertSame(dialogFactory, presenter.dialogFactory)
    }

    /** A controller from its factory shows the message of a type in the dialog factory's message dialog. */
    @Test
    fun theBecomeProControllersFactoryFillsItsFields() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The dialog factory is given the activity by hand inside its provider, and get() builds
        // the controller from the three providers.
        val controller = BecomeProController_Factory.create({ ResourceRetrieverImpl(activity) },
            { DialogFactory().apply { this.activity = activity } }, { UserDetails() }).get()
        controller.showDialogForMessageType(BecomeProController.BecomeProMessageType.WORKOUT_VIEW)
        // WORKOUT_VIEW is expected to show the become_pro_view_pro_workout string in the latest
        // message dialog.
        assertEquals(activity.getString(R.string.become_pro_view_pro_workout), (ShadowDialog.getLatestDialog() as MessageDialog).message)
    }
}
