/*
 * Part of the stand-in for the app's web API (for the tests; see WebApiStandIn): a JUnit rule that
 * starts a stand-in on loopback before each test, points the app under Robolectric at it, and
 * stops it afterwards, once the app's work has ended (settleWork).
 *
 *   @get:Rule val webApi = WebApiStandInRule()
 *   ... webApi.standIn.store, webApi.standIn.baseUrl
 *   @get:Rule val webApi = WebApiStandInRule(signedIn = true)   // a member signed in (SignedInMember)
 */
package velrato.android.webapi

import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.impl.WorkManagerImpl
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

class WebApiStandInRule @JvmOverloads constructor(
    private val clubName: String = "Stand-in Club",
    private val pointApp: Boolean = true,
    private val signedIn: Boolean = false,
) : ExternalResource() {
    private var running: WebApiStandIn? = null

    /** The member that [signedIn] signed in (SignedInMember.EMAIL / PASSWORD). */
    var member: Account? = null
        private set

    val standIn: WebApiStandIn get() = running ?: error("the stand-in runs only during a test")
    val store: Store get() = standIn.store

    override fun before() {
        val started = WebApiStandIn.start(clubName = clubName)
        running = started
        if (pointApp) AppSetting.pointAppAt(RuntimeEnvironment.getApplication(), started)
        AppSetting.prepareDevice(RuntimeEnvironment.getApplication())
        if (signedIn) member = SignedInMember.signIn(started)
    }

    override fun after() {
        settleWork()
        running?.stop()
        running = null
        member = null
    }

    /**
     * WorkManager's instance outlives a test (Robolectric doesn't reset it), and it starts and ends each
     * worker through the main looper, which Robolectric empties after the test. A worker still running
     * then would write into the next test's app (VelratoAppBase.syncPrefs and the injector are static, by
     * then the next app's), and a job left RUNNING would keep every later sync of its unique work out
     * (startSync keeps an existing job). So the main looper runs until the work of the test has ended (the
     * app's work is one-time work without delay); what a stuck worker leaves is cancelled.
     */
    private fun settleWork(timeoutMs: Long = 60_000) {
        if (!WorkManager.isInitialized()) return
        val work = WorkManagerImpl.getInstance()!!
        val unfinished = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)
        fun busy() = work.processor.hasWork() || work.getWorkInfos(unfinished).get().isNotEmpty()
        // Frames wait for the clock meanwhile, as a screen's endless animation would keep an unpaused looper busy.
        val framesPaused = ShadowChoreographer.isPaused()
        ShadowChoreographer.setPaused(true)
        val deadline = System.currentTimeMillis() + timeoutMs
        while (busy()) {
            if (System.currentTimeMillis() > deadline) work.cancelAllWork().result.get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            if (System.currentTimeMillis() > deadline + 10_000) error("the app's work didn't end: ${work.getWorkInfos(unfinished).get()}")
        }
        ShadowChoreographer.setPaused(framesPaused)
    }
}
