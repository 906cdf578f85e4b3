package velrato.android.features.notifications.presentation

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.notification.FitnessNotificationPermissionActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The notification permission screen, as the post-intake navigator opens it. */
@RunWith(RobolectricTestRunner::class)
class NotificationPermissionActivityTest {

    @Test
    fun skippingSendsMemberWithoutClubOrProToTheProIntake() {
        val context = RuntimeEnvironment.getApplication()
        val intent = Intent(context, FitnessNotificationPermissionActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val activity = Robolectric.buildActivity(FitnessNotificationPermissionActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("none", activity.viewModel.stateFlow.value.permissionResult)

        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("skipped", activity.viewModel.stateFlow.value.permissionResult)
        assertEquals(TalraVexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
