/*
 * Handles a one-argument callback for a CommunityViewModel, with the branch chosen by kind. Kind 0
 * ignores its argument and flags a network error in the view state. Any other kind opens
 * UserProfileActivity for the given user id, unless the club is non-fitness, using request code 41
 * and a push-from-right transition.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view

import velrato.android.common.domain.model.club.ClubFeatures
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity

private class JoinedGroupsErrorCallback(
    private val viewModel: CommunityViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                with(viewModel) {
                    resetLoadingState()
                    // copy changes only hasNetworkError and keeps every other field of the current
                    // state.
                    setState(state.value.copy(hasNetworkError = true))
                    resetLoadingState()
                }
            }
            else -> {
                if (!ClubFeatures.isNonFitness()) {
                    val navigator = viewModel.navigator
                    val intent = Intent(navigator.activity, UserProfileActivity::class.java)
                    // p1 must be an Int user id, or the cast throws.
                    intent.putExtra("extra_user_id", p1 as Int)
                    navigator.startActivityForResultWithTransition(intent, 41, ActivityTransition.PUSH_IN_FROM_RIGHT)
                }
            }
        }
    }
}
