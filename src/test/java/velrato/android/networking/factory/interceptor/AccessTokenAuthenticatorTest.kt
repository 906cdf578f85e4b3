package velrato.android.networking.factory.interceptor

import android.content.Intent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velrato.android.common.VelratoAppBase
import velrato.android.common.data.unit.Timestamp
import velrato.android.common.domain.api.habit.client.HabitsApiClient
import velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity
import velrato.android.webapi.WebApiStandInRule
import velrato.android.virtuagym.presentation.screen.drawFrame

/**
 * The session's v2 token refreshed on a 401, through the app's own client (the RetrofitApiClient
 * that the app injects, here into the QR scanner's presenter): a stored token that the server no
 * longer accepts gets a 401, the refresh (no refresh token: e-mail login) stores a new token and
 * the call is repeated once with it.
 */
@RunWith(RobolectricTestRunner::class)
class AccessTokenAuthenticatorTest {

    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun aRefusedTokenIsRenewedAndTheCallRepeated() {
        // A token the server doesn't know (signed by another server): JWT-shaped, not expired.
        val stale = "eyJhbGciOiJIUzI1NiJ9.eyJzdWIiOiIxIiwiZXhwIjo0MTAyNDQ0ODAwfQ.c3RhbGU"
        VelratoAppBase.prefs.putString("profile.authentication_access_token", stale)
        // As the navigator's openQrCapture opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), QrCaptureActivity::class.java).putExtra("extra_timestamp", Timestamp.now())
        val scanner = Robolectric.buildActivity(QrCaptureActivity::class.java, intent).setup().get().also(::drawFrame)
        val habits = scanner.presenter.retrofitApiClient.microservicesRetrofit.value.create(HabitsApiClient::class.java)
        val clubId = webApi.store.membersOf(webApi.member!!.id).first().clubId

        val response = runBlocking { habits.getHabitsAsync(clubId, webApi.member!!.id, 0, 1) }

        assertEquals(200, response.code())
        assertNotEquals(stale, VelratoAppBase.prefs.getString("profile.authentication_access_token"))
        assertEquals(
            listOf("GET /services/v2/clubs/$clubId/habits/users/${webApi.member!!.id} -> 401", "POST /services/v2/auth/refresh -> 401",
                "POST /services/v2/auth/login -> 200", "GET /services/v2/clubs/$clubId/habits/users/${webApi.member!!.id} -> 200"),
            webApi.standIn.log.takeLast(4),
        )
    }
}
