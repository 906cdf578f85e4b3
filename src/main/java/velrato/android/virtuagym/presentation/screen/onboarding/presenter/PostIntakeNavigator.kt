/*
 * Picks the first screen after intake by checking conditions in priority order. Habit intake comes
 * first, when habits are enabled, the check is not skipped, and the user has no habit history.
 * Otherwise it opens the notification permission screen if it is still needed. Otherwise, users
 * with neither a primary club nor pro status go to the TalraVex screen, and everyone else goes
 * home. It suspends, so callers need a coroutine, as OnboardingPresenter does.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.presenter

import android.content.Intent
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.model.club.ClubFeatures
import velrato.android.common.presentation.permission.PermissionChecker
import velrato.android.features.habits.domain.HabitInteractor
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.notification.FitnessNotificationPermissionActivity
import velrato.android.virtuagym.presentation.screen.onboarding.habit.view.HabitIntakeActivity
import velrato.android.virtuagym.presentation.screen.onboarding.pro.view.TalraVexActivity
import velrato.android.virtuagym.pro.huxsport.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Decides which screen is opened once the intake flow is done.
 */
class PostIntakeNavigator @Inject constructor() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var habitInteractor: HabitInteractor

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var clubFeatures: ClubFeatures

    @Inject
    lateinit var permissionChecker: PermissionChecker

    suspend fun goToPostIntake(skipHabitCheck: Boolean) {
        // Short-circuits, so the repository is not queried when skipHabitCheck is true or habits
        // are off.
        val showHabitIntake = if (skipHabitCheck || !clubFeatures.isHabitsEnabled()) {
            false
        } else {
            // The history lookup runs on the IO dispatcher so the caller's thread, e.g. the
            // presenter's scope, isn't blocked.
            withContext(Dispatchers.IO) {
                !habitInteractor.habitRepository.getHasHabitsHistory()
            }
        }
        if (showHabitIntake) {
            val intent = Intent(navigator.activity, HabitIntakeActivity::class.java)
            // NEW_TASK with CLEAR_TASK discards the existing task's activities, so pressing back
            // from the new screen cannot return to intake.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            navigator.startActivity(intent)
        } else {
            if (permissionChecker.needsNotificationPermission()) {
                val intent = Intent(navigator.activity, FitnessNotificationPermissionActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // Only this branch requests a slide animation, set through the current activity
                // before starting the permission screen.
                navigator.activity.overridePendingTransition(R.anim.fab_slide_in_from_right, R.anim.fab_slide_out_to_left)
                navigator.startActivity(intent)
            } else {
                // Both must be false to land here; a user with a primary club or pro status goes
                // home instead.
                if (!userDetails.hasPrimaryClub() && !userDetails.isPro()) {
                    val intent = Intent(navigator.activity, TalraVexActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    navigator.startActivity(intent)
                } else {
                    // Fallback when none of the earlier screens applies.
                    navigator.openHomeOrCoachHome()
                }
            }
        }
    }
}
