package velrato.android.virtuagym

import android.app.Activity
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import velrato.android.virtuagym.presentation.screen.drawFrame

/** The app's start: the launcher activity, for a member who hasn't signed in, hands on to the sign-in screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherSendsSignedOutMemberToSignIn() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(context is Virtuagym)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CmaAccessActivity::class.java.name, next.component!!.className)
        Robolectric.buildActivity(CmaAccessActivity::class.java, next).setup().get().also(::drawFrame)
    }
}
