/*
 * Turns a click value into either a navigation call or a view-model call. The mode fixed at
 * construction decides how the untyped value is cast, so callers must pass an Int for mode 0 and a
 * String otherwise, or the cast throws.
 */
package velrato.android.virtuagym.presentation.screen.home.community.view.tabs.community

import velrato.android.common.domain.model.club.ClubFeatures
import android.content.Intent
import velrato.android.common.presentation.navigation.ActivityTransition
import velrato.android.virtuagym.presentation.screen.home.community.view.CommunityViewModel
import velrato.android.virtuagym.presentation.screen.profile.UserProfileActivity
import kotlin.Unit

// Mode 0 opens the profile of the given user id; any other mode passes the given text to the view model.
class CommunityTabClickHandler(
  val viewModel: CommunityViewModel,
  val mode: Int
): (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (mode) {
      0 -> {
        val userId = value as Int
        // When ClubFeatures.isNonFitness() is true the click is consumed and nothing opens.
        if (!ClubFeatures.isNonFitness()) {
          val intent = Intent(viewModel.navigator.activity, UserProfileActivity::class.java)
          intent.putExtra("extra_user_id", userId)
          // Started for result with request code 41 and a push-in-from-right transition.
          viewModel.navigator.startActivityForResultWithTransition(intent, 41, ActivityTransition.PUSH_IN_FROM_RIGHT)
        }
      }
      else -> {
        val text = value as String
        viewModel.onTextClicked(text)
      }
    }
  }
}
