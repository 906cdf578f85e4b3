package velrato.android.common.presentation.screen.pro.features.view

import android.os.Looper
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.screen.pro.pricing.view.ProPricingActivity
import velrato.android.virtuagym.data.injection.component.DaggerFitnessApplicationComponent
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.virtuagym.presentation.screen.ScreenLauncher
import velrato.android.virtuagym.presentation.screen.tap
import velrato.android.webapi.WebApiStandInRule

@RunWith(RobolectricTestRunner::class)
class ProFeaturesActivityTest {
    @get:Rule val webApi = WebApiStandInRule(signedIn = true)

    /**
     * A member whose club ended the membership (the next sync leaves the member without a club) and who asks to become pro
     * gets the pro features (the navigator's openBecomePro); their button opens the prices.
     */
    @Test
    fun opensForAMemberWithoutAClub() {
        webApi.store.members.removeAll { it.userId == webApi.member!!.id }
        val context = RuntimeEnvironment.getApplication()
        val type = FitnessSyncWorkerType.LOGIN_SYNC.type
        // REPLACE cancels any login sync already queued under the same unique name, so the run
        // waited on below starts after the memberships were removed.
        SyncWorkerManager().apply { this.context = context }.startSync(type, ExistingWorkPolicy.REPLACE)
        val work = WorkManager.getInstance(context)
        val deadline = System.currentTimeMillis() + 60_000
        // The loop stops once every run is finished or after 60 seconds; if it times out, the club
        // assertion below reports the failure.
        while (!work.getWorkInfosForUniqueWork(type.syncType.type).get().all { it.state.isFinished } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100)
        }
        assertFalse(UserDetails.hasPrimaryClub())

        val screens = ScreenLauncher()
        // The navigator's member, as the app's components give it one.
        screens.navigator.userDetails = (CommonInjector.applicationComponent as DaggerFitnessApplicationComponent.FitnessApplicationComponentImpl).createUserDetails()
        screens.navigator.openBecomePro(null)
        val features = screens.launch<ProFeaturesActivity>()
        assertFalse(features.isFinishing)

        tap(features.binding.becomeProButton)
        // Reading the next activity started for a result checks both the target screen and that a
        // result is expected under REQUEST_CODE_PRICING.
        val pricing = shadowOf(features).nextStartedActivityForResult
        assertEquals(ProPricingActivity::class.java.name, pricing.intent.component!!.className)
        assertEquals(ProFeaturesActivity.REQUEST_CODE_PRICING, pricing.requestCode)
    }
}
