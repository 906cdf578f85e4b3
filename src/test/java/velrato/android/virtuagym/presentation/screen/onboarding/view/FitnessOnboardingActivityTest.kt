package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.goal.DefaultGoalOption
import velrato.android.common.domain.model.goal.Goal
import velrato.android.common.domain.model.gender.Gender
import velrato.android.common.domain.sync.worker.SyncWorkerManager
import velrato.android.virtuagym.domain.sync.worker.FitnessSyncWorkerType
import velrato.android.features.connections.domain.model.healthconnect.HealthConnectPermissionInteractor.Companion.HealthConnectPermissions
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view.HealthConnectIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.loading.view.LoadingIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.pro.huxsport.R
import velrato.android.webapi.HealthConnectStandIn
import velrato.android.webapi.SignedInMember
import velrato.android.webapi.WebApiStandInRule
import velrato.android.webapi.register
import java.time.Duration
import velrato.android.virtuagym.presentation.screen.drawFrame
import velrato.android.virtuagym.presentation.screen.idleUntil
import velrato.android.virtuagym.presentation.screen.tap

@RunWith(RobolectricTestRunner::class)
class FitnessOnboardingActivityTest {
    /**
     * The rule is built without signedIn = true; each test signs a member in itself through
     * SignedInMember.
     */
    @get:Rule val webApi = WebApiStandInRule()

    /**
     * A newly registered member without a club goes through every intake page to the loading screen: the name typed,
     * the goal and the gender picked by touch are kept, and the pro offer that follows reads the goal.
     */
    @Test
    fun intakePagesLeadToTheLoadingScreen() {
        val account = SignedInMember.signIn(webApi.standIn)
        // The member leaves the club; the next login sync leaves the app without one (only such a member is asked a goal).
        webApi.store.members.removeAll { it.userId == account.id }
        val app = RuntimeEnvironment.getApplication()
        val type = FitnessSyncWorkerType.LOGIN_SYNC.type
        // REPLACE replaces any login sync already queued under that name, so the run waited on
        // below starts after the club removal.
        SyncWorkerManager().apply { context = app }.startSync(type, ExistingWorkPolicy.REPLACE)
        // Waits, with a limit of 60 passed to the helper, until every entry under the login sync's
        // unique name has finished.
        idleUntil(60) { WorkManager.getInstance(app).getWorkInfosForUniqueWork(type.syncType.type).get().all { it.state.isFinished } }
        // As the access screen opens it after a sign-up (AccessPresenter.openOnboarding).
        val intent = Intent(app, FitnessOnboardingActivity::class.java).putExtra("extra_is_newly_registered_user", true).addFlags(83886080)
        val activity = Robolectric.buildActivity(FitnessOnboardingActivity::class.java, intent).setup().get().also(::drawFrame)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The simple names of the pager's page classes go into the assertion messages, so a
        // failure shows the actual page order.
        val pages = activity.fragmentClasses.map { it.simpleName }
        // The name page must come first, and the goal and gender pages must be present; their
        // positions are not fixed.
        assertEquals("pages $pages", NameIntakeFragment::class.java, activity.fragmentClasses.first())
        assertTrue("pages $pages", activity.fragmentClasses.containsAll(listOf(GoalIntakeFragment::class.java, GenderIntakeFragment::class.java)))

        assertEquals(activity.getString(R.string.next), activity.binding.primaryButton.text.toString())
        assertEquals(activity.getString(R.string.skip), activity.binding.secondaryButton.text.toString())
        (activity.getCurrentFragment() as NameIntakeFragment).binding.name.setText("Noah")
        // next holds the first started activity seen after a click, and goal holds the goal picked
        // on the goal page.
        var next: Intent? = null
        var goal: Goal? = null
        // There is at most one click per page. The loop stops early once a click has started an
        // activity, and any page without a case below is passed with the primary button alone.
        for (page in pages.indices) {
            if (next != null) break
            when (val shown = activity.getCurrentFragment()) {
                // the second goal (the first is picked to begin with)
                is GoalIntakeFragment -> {
                    // Waits until the goal grid holds at least two items before tapping the
                    // second.
                    idleUntil { shown.adapter.itemCount > 1 }
                    tap(shown.binding.grid.getChildAt(1).findViewById(R.id.click_overlay))
                    // The goal recorded here is compared at the end with the build-muscle option
                    // and with what the pro offer reads.
                    goal = shown.presenter.items[1].goal
                }
                is GenderIntakeFragment -> tap(shown.binding.optionGenderFemale.findViewById(R.id.click_overlay))
            }
            Thread.sleep(600) // the button takes one click per half second (of the wall clock)
            activity.binding.primaryButton.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // A click either moves the pager on or, after the last page, starts the next activity;
            // null here means the loop carries on.
            next = shadowOf(activity).nextStartedActivity
        }
        // If the loop runs out of pages without starting an activity, next is null and this fails,
        // printing the page list.
        assertEquals("pages $pages", LoadingIntakeActivity::class.java.name, next?.component?.className)
        assertTrue(activity.isFinishing)
        // The typed name and the tapped gender must have been stored in UserDetails by the intake
        // pages.
        assertEquals("Noah", UserDetails.firstName)
        assertEquals(Gender.FEMALE, UserDetails.gender)
        // As PostIntakeNavigator opens the pro offer for a member without a club.
        val offer = Robolectric.buildActivity(TalraVexActivity::class.java, Intent(app, TalraVexActivity::class.java)).setup().get().also(::drawFrame)
        // The second goal in the grid, the one tapped above, must be the build-muscle option.
        assertEquals(DefaultGoalOption.BUILD_MUSCLE.id, goal?.id)
        // The offer's interactor must return a Goal equal to the one picked on the goal page.
        assertEquals(goal, offer.goalRetrieveInteractor.getSelectedGoal())
    }

    /**
     * The Health Connect page: after two refusals, Connect opens Health Connect's permission settings; the permissions
     * granted there connect the page's item on coming back.
     */
    @Test
    fun healthConnectGrantedInTheSettingsConnectsOnReturn() {
        // Unlike the first test, the member is registered in the store with an email, a password
        // and a first name before signing in.
        webApi.store.register(mapOf("email" to SignedInMember.EMAIL, "password" to SignedInMember.PASSWORD, "firstname" to "Mia"))
        SignedInMember.signIn(webApi.standIn)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, FitnessOnboardingActivity::class.java).putExtra("extra_is_newly_registered_user", false)
        // The controller is kept so that the test can later drive pause, stop, restart and resume.
        val controller = Robolectric.buildActivity(FitnessOnboardingActivity::class.java, intent).setup()
        val activity = controller.get()
        // Jumps straight to the Health Connect page, without animation, past the earlier pages.
        activity.binding.viewPager.setCurrentItem(activity.fragmentClasses.indexOf(HealthConnectIntakeFragment::class.java), false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val page = (activity.getCurrentFragment() as HealthConnectIntakeFragment).also { drawFrame(activity) }
        val connect = page.binding.root.findViewById<android.widget.TextView>(R.id.connect_button)
        assertEquals(activity.getString(R.string.connect), connect.text.toString())
        repeat(2) { // the member refuses the permissions twice
            Thread.sleep(600) // a button takes one click per half second (of the wall clock)
            connect.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // lastRequestedPermission returns the request the page made; answering it through
            // onRequestPermissionsResult with every entry denied stands for one refusal.
            val request = shadowOf(activity).lastRequestedPermission
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        Thread.sleep(600)
        // After two refusals, this third click is expected to open Health Connect's permission
        // settings rather than ask again.
        connect.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("android.health.connect.action.MANAGE_HEALTH_PERMISSIONS", shadowOf(activity).nextStartedActivity?.action)

        HealthConnectStandIn.device!!.grant(app, *HealthConnectPermissions.values().map { it.permission }.toTypedArray())
        // Drives the lifecycle of leaving for the settings and coming back, the return that the
        // test header names as connecting the item.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawFrame(activity)
        // Once connected, the page must show the disable button with the disconnect label.
        assertTrue(page.healthConnect.isConnectionEnabled)
        val disconnect = page.binding.root.findViewById<android.widget.TextView>(R.id.disable_button)
        assertEquals(View.VISIBLE, disconnect.visibility)
        assertEquals(activity.getString(R.string.disconnect), disconnect.text.toString())
    }
}
