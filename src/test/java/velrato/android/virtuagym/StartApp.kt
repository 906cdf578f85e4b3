package velrato.android.virtuagym

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.webapi.AppSetting
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandIn

/**
 * The README's start command: the web API stand-in starts on loopback and the app's environment
 * switch points at it; Robolectric creates the application from the manifest, a member signs in
 * on the app's access screen against the stand-in (SignedInMember), and it launches the
 * launcher activity (the member's home), or the activity that -Dstart.activity names (following the screen that it hands
 * on to when it closes at once), then writes what the screen shows
 * into -Dstart.out (default target/start): screen.png and the view tree as views.txt. The device is a phone of
 * 1080 by 1920 px, the picture's size, so the window is laid out at the size it is drawn at.
 * Not a test of the suite (its name doesn't end in Test); run through JUnitCore.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val standIn = WebApiStandIn.start()
        AppSetting.pointAppAt(context, standIn)
        AppSetting.prepareDevice(context)
        SignedInMember.signIn(standIn)
        // Frames wait for the clock: the home's loaders animate without end, so an unbounded idle never returns.
        ShadowChoreographer.setPaused(true)
        val name = System.getProperty("start.activity")?.takeIf { it.isNotBlank() }
        val intent = if (name != null) {
            Intent().setClassName(context, name)
        } else {
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: error("the manifest names no launcher activity")
        }
        val activity = launch(intent)
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        drawFrame(activity, Canvas(bitmap), 1080, 1920)
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val tree = StringBuilder("${activity.javaClass.name}\n")
        dump(root, 0, tree)
        File(out, "views.txt").writeText(tree.toString())
        println("started ${activity.javaClass.name}; wrote ${File(out, "screen.png")} and ${File(out, "views.txt")}")
        standIn.stop()
    }

    /**
     * Resumes the activity that the intent names; one that finishes on resume (as the launcher does
     * for a member who hasn't signed in) is never shown, as on a phone, and the activity that it
     * started is launched in its place.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val activity = controller.get()
        val next = shadowOf(activity).nextStartedActivity
        if (activity.isFinishing && next != null) return launch(next)
        controller.visible()
        // The screen's data comes from the database and the API on other threads: give them a few seconds.
        repeat(25) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(100)
        }
        return activity
    }

    private fun dump(view: View, depth: Int, out: StringBuilder) {
        val id = if (view.id != View.NO_ID) {
            runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()
        } else null
        out.append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) out.append(" #").append(id)
        if (view is TextView && view.text.isNotEmpty()) out.append(" \"").append(view.text).append('"')
        if (view.visibility != View.VISIBLE) out.append(if (view.visibility == View.GONE) " (gone)" else " (invisible)")
        out.append(" [${view.left},${view.top} ${view.width}x${view.height}]\n")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, out)
    }
}
