/*
 * Turns a tap on a profile header control into its effect. Follow and like go straight to the view
 * model. The action button either opens settings or shows the report sheet. The remaining actions
 * open another screen through the view model's navigator, whose activity also serves as the Intent
 * context. Values are read from the state holder when a branch runs, so the profile id and the
 * own-profile flag are the latest ones.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import android.content.Intent
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.userprofile.UserProfile
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity
import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity
import velrato.android.virtuagym.presentation.screen.notificationcenter.view.NotificationCenterActivity
import velrato.android.virtuagym.presentation.screen.profile.edit.EditProfileActivity
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import velrato.android.virtuagym.presentation.screen.settings.FitnessSettingsActivity
import velrato.android.virtuagym.pro.huxsport.R

suspend fun headerClickEffect(
    userProfileViewModel: UserProfileViewModel,
    action: UserProfileViewModel.HeaderClickAction,
) {
    // The navigator is fetched once and used by each navigation branch, both for its activity and
    // for starting screens.
    val navigator = userProfileViewModel.navigator
    // Only the holder is kept here; state.value is read inside each branch that needs it.
    val state = userProfileViewModel.state

    when (action) {
        UserProfileViewModel.HeaderClickAction.FOLLOW -> userProfileViewModel.toggleUserFollow()
        UserProfileViewModel.HeaderClickAction.LIKE -> userProfileViewModel.likeUserProfile()
        // Followings, followers and likers all receive the viewed profile's id under the same
        // extra key, so each of those activities must read it by that key.
        UserProfileViewModel.HeaderClickAction.FOLLOWING -> {
            val intent = Intent(navigator.activity, UserFollowingsActivity::class.java)
            intent.putExtra("extra_remote_group_id", state.value.userProfileId)
            navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
        UserProfileViewModel.HeaderClickAction.FOLLOWERS -> {
            val intent = Intent(navigator.activity, UserFollowersActivity::class.java)
            intent.putExtra("extra_remote_group_id", state.value.userProfileId)
            navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
        UserProfileViewModel.HeaderClickAction.LIKES -> {
            val intent = Intent(navigator.activity, UserLikersActivity::class.java)
            intent.putExtra("extra_remote_group_id", state.value.userProfileId)
            navigator.startActivityWithTransition(intent, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
        UserProfileViewModel.HeaderClickAction.PROFILE_IMAGE -> {
            // The cast has no check, so this branch expects the profile to have loaded as
            // ApiResult.Success. The viewer gets a one-item list holding the avatar and opens at
            // index 0.
            val userProfile = state.value.userProfileApiResult as ApiResult.Success<UserProfile>
            navigator.openImageViewer(0, listOf(userProfile.data.userAvatar))
        }
        UserProfileViewModel.HeaderClickAction.BECOME_PRO -> {
            navigator.openBecomePro(null)
        }
        UserProfileViewModel.HeaderClickAction.NOTIFICATION_CENTER -> {
            navigator.startActivityWithTransition(
                intent = Intent(navigator.activity, NotificationCenterActivity::class.java),
                transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
            )
        }
        UserProfileViewModel.HeaderClickAction.EDIT_PROFILE -> {
            // This screen is started with plain startActivity instead of a navigator transition.
            // The overridePendingTransition call must come right after the start so the fab slide
            // animations apply to it.
            navigator.startActivity(Intent(navigator.activity, EditProfileActivity::class.java))

            // Add a fab transition
            navigator.activity.overridePendingTransition(
                R.anim.fab_slide_in_from_right,
                R.anim.fab_slide_out_to_left,
            )
        }
        UserProfileViewModel.HeaderClickAction.PROFILE_ACTION_BUTTON -> {
            // If it is your own profile, go to settings
            if (state.value.isOwnProfile) {
                navigator.startActivityWithTransition(
                    intent = Intent(navigator.activity, FitnessSettingsActivity::class.java),
                    transition = ActivityTransition.PUSH_IN_FROM_RIGHT,
                )
                // Returning here keeps the report sheet below from also opening on one's own
                // profile.
                return
            }

            // If it isn't, report the user
            userProfileViewModel.showBottomSheet(UserProfileViewModel.BottomSheetType.REPORT_USER)
        }
    }
}
