package velrato.android.virtuagym.presentation.screen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.GraphicsShadowPicker
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLegacyBitmap
import org.robolectric.shadows.ShadowNativeBitmap
import java.time.Duration
import velrato.android.virtuagym.presentation.navigation.Navigator

/**
 * Test support for the screen tests: the app's own Navigator on a plain host activity (so a test
 * starts a screen with the intent that the app builds), and the start of the screen it opened.
 */
class ScreenLauncher {
    val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val navigator = Navigator().also { it.activity = host }

    /** The intent that the last navigator call started. */
    fun opened(): Intent = shadowOf(host).nextStartedActivity ?: error("the navigator started nothing")

    /**
     * Starts (create, start, resume) the activity of [intent], as the system would, and runs its main-thread work
     * for a second (a screen with a running animation never runs out of work), and draws a frame of it.
     */
    fun <T : Activity> launch(intent: Intent = opened()): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.also(::drawFrame)
    }
}

/**
 * Measures, lays out and draws [activity]'s window, as the start command does, so a layout or a view that fails on a
 * frame fails the test that opened the screen (a window whose first traversal waits for a paused Choreographer is
 * attached first). The tests draw at the display's size, which the window keeps, on a canvas of no bitmap:
 * Robolectric's legacy graphics, the only ones on Linux Arm, fill a rectangle into a bitmap without clipping it to the
 * bitmap. The start command draws into its 1080 by 1920 picture.
 */
fun drawFrame(activity: Activity, canvas: Canvas = Canvas(), width: Int = activity.resources.displayMetrics.widthPixels, height: Int = activity.resources.displayMetrics.heightPixels) {
    val root = activity.window.decorView
    if (!root.isAttachedToWindow) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay())
    root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    root.layout(0, 0, width, height)
    root.draw(canvas)
}

/** The semantics nodes of the compositions under [view], each composition's root first. */
fun composeNodes(view: View): List<SemanticsNode> {
    if (view is ViewRootForTest) {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach { walk(it) }
        }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }
    return if (view is ViewGroup) (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) } else emptyList()
}

/** The texts that the compositions under [view] show (their semantics nodes' texts). */
fun composeTexts(view: View): List<String> = composeNodes(view).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The shown texts under [view] that read their view's id's name ("first label" on first_label), as a layout's placeholder text does. */
fun idNameTexts(view: View): List<String> {
    if (!view.isShown) return emptyList()
    if (view is TextView && view.id != View.NO_ID && runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()?.replace('_', ' ').equals(view.text.toString(), true)) return listOf(view.text.toString())
    return if (view is ViewGroup) (0 until view.childCount).flatMap { idNameTexts(view.getChildAt(it)) } else emptyList()
}

/**
 * Robolectric's legacy graphics make no bitmap in the form that Compose asks for when it caches a vector icon; this
 * makes it in the form with a colour space, which they make. The native graphics (the start command's) keep their own.
 * Registered for every test in robolectric.properties.
 */
@Implements(value = Bitmap::class, isInAndroidSdk = false, shadowPicker = LegacyFrameBitmap.Picker::class)
class LegacyFrameBitmap : ShadowLegacyBitmap() {
    class Picker : GraphicsShadowPicker<Any>(LegacyFrameBitmap::class.java, ShadowNativeBitmap::class.java)

    companion object {
        @JvmStatic
        @Implementation
        fun createBitmap(display: DisplayMetrics?, width: Int, height: Int, config: Bitmap.Config, hasAlpha: Boolean, colorSpace: ColorSpace): Bitmap =
            Bitmap.createBitmap(width, height, config, hasAlpha, colorSpace)
    }
}

/** Runs the main thread until [done] holds (the app's data and the API answer on other threads), at most [seconds]. */
fun idleUntil(seconds: Long = 20, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(50)
    }
}

/** Runs the main looper in step with real time, as timers that tick on other threads in real time (the player's) need, until [done] holds, at most [seconds]. */
fun playUntil(seconds: Long = 30, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50)
    }
}

/** The shown text view under [root] that reads [text]. */
fun shownText(root: View, text: String): View? =
    if (root is TextView && root.isShown && root.text.toString() == text) root
    else (root as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shownText(g.getChildAt(it), text) } }

/**
 * Taps [view] as a finger does: a touch down and, [holdMillis] later (a long press holds it past the long-press
 * timeout), up, sent through its window at the middle of the part of the view that is on screen. A view that has no
 * size there (under 8 dp either way), or that another view covers, misses the tap, as it would miss a finger. Lays the window out first.
 */
fun tap(view: View, holdMillis: Long = 50) {
    (view.context as? Activity)?.let(::drawFrame)
    val at = Rect()
    val finger = 8 * view.resources.displayMetrics.density
    check(view.isShown && view.getGlobalVisibleRect(at) && at.width() >= finger && at.height() >= finger) { "$view is not on screen to be tapped (at $at)" }
    val root = view.rootView
    val down = SystemClock.uptimeMillis()
    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis))
    // A task run meanwhile can move the clock past the hold's end; what fell due by the up (the long press) runs first.
    shadowOf(Looper.getMainLooper()).idle()
    root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Drags a finger over [activity]'s window from ([x], [fromY]) to ([toX], [toY]) in ten moves over [millis], the main
 * looper running between moves, as a swipe does.
 */
fun swipe(activity: Activity, x: Float, fromY: Int, toY: Int, millis: Long = 600, toX: Float = x) {
    val root = activity.window.decorView
    val down = SystemClock.uptimeMillis()
    fun send(action: Int, step: Int) {
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + (toX - x) * step / 10, (fromY + (toY - fromY) * step / 10).toFloat(), 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10))
    }
    send(MotionEvent.ACTION_DOWN, 0)
    for (step in 1..10) send(MotionEvent.ACTION_MOVE, step)
    send(MotionEvent.ACTION_UP, 10)
}
