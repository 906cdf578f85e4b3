package velrato.android.virtuagym.domain.sync.worker

import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.domain.model.club.feature.ClubFeatureOption
import velrato.android.common.domain.sync.worker.SyncType
import velrato.android.webapi.WebApiStandInRule

/** The login sync that signing in starts completes against the stand-in and stores the member and the club. */
@RunWith(RobolectricTestRunner::class)
class FitnessLoginSyncWorkerTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    @Test
    fun loginSyncStoresTheMemberAndTheClub() {
        val sync = WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(SyncType.DEFAULT.type).get()
        assertEquals("$sync; ${webApi.standIn.log}", listOf(WorkInfo.State.SUCCEEDED), sync.map { it.state })
        assertEquals(webApi.member!!.id.toInt(), UserDetails.userId)
        assertEquals(webApi.store.clubs.keys.first(), VelratoAppBase.prefs.primaryClubId)
        // The club sync asked for the member's clubs and stored what their features turn on.
        assertTrue("${webApi.standIn.log}", webApi.standIn.log.contains("GET /api/v0/club -> 200"))
        assertTrue(ClubFeatures.isEnabledByAnyClub(ClubFeatureOption.HABITS))
    }
}
