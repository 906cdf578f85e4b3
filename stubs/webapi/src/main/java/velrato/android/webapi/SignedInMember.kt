/*
 * Part of the stand-in for the app's web API (for the tests; see WebApiStandIn): starts a test as
 * a signed-in member through the app's own sign-in. It registers an account in the stand-in, then
 * signs in on the app's access screen (CmaAccessActivity: e-mail, password, the login button), so
 * the app's login code stores the session and its login sync (FitnessLoginSyncWorker) fills the
 * app's database from the stand-in.
 *
 *   @get:Rule val webApi = WebApiStandInRule(signedIn = true)   // webApi.member: the account
 */
package velrato.android.webapi

import android.os.Looper
import androidx.work.WorkManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity
import java.time.Duration

object SignedInMember {
    const val EMAIL = "member@example.com"
    const val PASSWORD = "secret12"

    /**
     * Registers [email] (a member with a first name and a birthday, as dd-MM-yyyy like the app keeps it; unless the stand-in knows it) and signs in with it on the access screen;
     * returns when the login sync that this sign-in started has finished (the access screen hands
     * on at the end of any sync, not only that one). Fails when it hasn't within [timeoutMs], or
     * when the app holds no session afterwards.
     */
    @JvmStatic
    @JvmOverloads
    fun signIn(standIn: WebApiStandIn, email: String = EMAIL, password: String = PASSWORD, timeoutMs: Long = 60_000): Account {
        val account = synchronized(standIn.store) {
            standIn.store.accountByEmail(email) ?: standIn.store.register(mapOf("email" to email, "password" to password, "firstname" to "Mia", "birthday" to "15-06-1990"))
        }
        val controller = Robolectric.buildActivity(CmaAccessActivity::class.java).setup()
        val activity = controller.get()
        activity.binding.email.editText.setText(email)
        activity.binding.password.editText.setText(password)
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        // WorkManager's instance outlives a test (Robolectric doesn't reset it): a login sync that
        // an earlier test of the same run finished is not this sign-in's.
        val earlier = work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().map { it.id }.toSet()
        activity.binding.loginButton.performClick()
        val deadline = System.currentTimeMillis() + timeoutMs
        fun syncs() = work.getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get().filter { it.id !in earlier }
        while (syncs().none { FitnessLoginSyncWorker::class.java.name in it.tags && it.state.isFinished }) {
            check(System.currentTimeMillis() < deadline) { "the login sync of $email didn't finish within $timeoutMs ms (${syncs()}); the stand-in answered ${standIn.log}" }
            // The clock moves on with the wait, so what the sign-in posts for later runs even when frames wait for it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(UserDetails.isLoggedIn) { "the app didn't sign in $email; the stand-in answered ${standIn.log}" }
        // What the access screen started (onboarding) is not the test's business.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (app.nextStartedActivity != null) Unit
        controller.pause().stop().destroy()
        return account
    }
}
