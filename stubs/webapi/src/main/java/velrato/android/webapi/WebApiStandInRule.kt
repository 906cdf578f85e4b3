/*
 * Part of the stand-in for the app's web API (for the tests; see WebApiStandIn): a JUnit rule that
 * starts a stand-in on loopback before each test, points the app under Robolectric at it, and
 * stops it afterwards.
 *
 *   @get:Rule val webApi = WebApiStandInRule()
 *   ... webApi.standIn.store, webApi.standIn.baseUrl
 *   @get:Rule val webApi = WebApiStandInRule(signedIn = true)   // a member signed in (SignedInMember)
 */
package velrato.android.webapi

import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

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
        running?.stop()
        running = null
        member = null
    }
}
