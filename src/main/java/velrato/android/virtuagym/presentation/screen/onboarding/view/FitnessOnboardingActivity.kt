/*
 * Builds the ordered list of intake pages for fitness onboarding from user details, club features,
 * Health Connect availability, two stored preferences and an intent extra. The base
 * OnboardingActivity calls getFragmentClasses once in onCreate, after injectDependencies, so the
 * injected fields are already set when the list is built. The order of the add calls is the order
 * of the pages. Activity results are also passed on to every fragment the activity currently
 * holds.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view

import android.content.Intent
import velrato.android.activity_core.domain.sync.activity.ActivitySyncCallbacks
import velrato.android.common.VelratoAppBase
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.screen.breadcrumbfragment.BreadCrumbFragment
import velrato.android.features.connections.domain.model.healthconnect.HealthConnect
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.onboarding.birthday.view.BirthdayIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.coach.view.MyCoachBreadCrumbFragment
import velrato.android.virtuagym.presentation.screen.onboarding.gender.view.GenderIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.goal.GoalIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view.HealthConnectIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.height.view.HeightIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.level.view.LevelIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.name.NameIntakeFragment
import velrato.android.virtuagym.presentation.screen.onboarding.weight.view.WeightIntakeFragment
import javax.inject.Inject

class FitnessOnboardingActivity : OnboardingActivity() {

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var healthConnect: HealthConnect

    override fun getFragmentClasses(): List<Class<out BreadCrumbFragment>> {
        val userHasNoClub = !userDetails.hasPrimaryClub()
        // The extra counts only for users without a primary club; a user with a club is never
        // treated as newly registered, even when the extra is true.
        val isNewlyRegisteredUser: Boolean = userHasNoClub &&
            intent.getBooleanExtra("extra_is_newly_registered_user", false)
        val hasPrimaryClub = userDetails.hasPrimaryClub()
        // The preference defaults to true when it has not been stored.
        val generalPersonalInfoIntakeEnabled: Boolean = ActivitySyncCallbacks.getPreferenceBoolean(
            VelratoAppBase.Companion,
            "feature.enable_app_intake_personal_info",
            true,
        )
        // The personal-info pages need a primary club, the enabled preference and a club that is
        // not non-fitness. For a newly registered user this is always false, because that user has
        // no club.
        val showPersonalInfoBreadcrumb: Boolean = hasPrimaryClub && generalPersonalInfoIntakeEnabled && !clubFeatures.isNonFitness()
        // The gender page also requires that the club does not hide gender options.
        val showGenderIntake: Boolean = showPersonalInfoBreadcrumb && !clubFeatures.isGenderOptionsHidden()

        val classes = mutableListOf<Class<out BreadCrumbFragment>>()

        // Newly registered users always get the name page. Other users get it only when their
        // first name is empty or exactly "-".
        if (isNewlyRegisteredUser) {
            classes.add(NameIntakeFragment::class.java)
        } else {
            if (userDetails.getFirstName().isEmpty() || userDetails.getFirstName() == "-") {
                classes.add(NameIntakeFragment::class.java)
            }
        }
        // The goal and level pages appear only for users without a club, which includes every
        // newly registered user.
        if (userHasNoClub) {
            classes.add(GoalIntakeFragment::class.java)
            classes.add(LevelIntakeFragment::class.java)
        }

        if (healthConnect.canConnect()) {
            classes.add(HealthConnectIntakeFragment::class.java)
        }
        // The isNewlyRegisteredUser checks are the only way users without a club reach the gender,
        // birthday, height and weight pages. For those users the club-based flags are always
        // false.
        if (isNewlyRegisteredUser || showGenderIntake) {
            classes.add(GenderIntakeFragment::class.java)
        }
        if (isNewlyRegisteredUser || showPersonalInfoBreadcrumb) {
            classes.add(BirthdayIntakeFragment::class.java)
        }
        if (isNewlyRegisteredUser || showPersonalInfoBreadcrumb) {
            classes.add(HeightIntakeFragment::class.java)
            classes.add(WeightIntakeFragment::class.java)
        }

        // An unset avatar type reads as -1. The coach page is added only while it is -1 or lower
        // and the club has the activity calendar enabled.
        val avatarType: Int = ActivitySyncCallbacks.getPreferenceInt(
            VelratoAppBase.Companion,
            "usersettings.avatar_type",
            -1
        )
        if (avatarType <= -1) {
            if (clubFeatures.isActivityCalendarEnabled()) {
                classes.add(MyCoachBreadCrumbFragment::class.java)
            }
        }

        return classes
    }

    /**
     * The base onCreate calls this before building the page list, so all three injected fields
     * must be set here.
     */
    override fun injectDependencies() {
        Injector.getActivityComponent(this).injectFitnessOnboardingActivity(this)
    }

    /**
     * Each result is passed on after super, to every fragment in supportFragmentManager, whatever
     * its request code.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (fragment in supportFragmentManager.fragments) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object
}
