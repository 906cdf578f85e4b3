/*
 * Acts as a no-argument callback whose behavior is fixed by the constructor that built it and
 * recorded in mode, with target cast back to the matching type when it is invoked. The click path
 * either returns the chosen user to the calling screen or opens that user's profile, depending on
 * the view model's current showFollowings value.
 */
package velrato.android.virtuagym.presentation.screen.socialsearch._page.user.view

import android.content.Intent
import com.google.gson.Gson
import velrato.android.common.domain.model.usercompact.UserCompact
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Mode 0 launches a coroutine in the scope held by target; mode 1 handles a click on the user held by target.
class SearchUsersAction : () -> Unit {
    val mode: Int
    val viewModel: SearchUsersViewModel
    /**
     * Holds either a CoroutineScope or a UserCompact, and its type must match mode or the cast in
     * invoke throws ClassCastException.
     */
    val target: Any

    constructor(
        viewModel: SearchUsersViewModel,
        user: UserCompact
    ) {
        mode = 1
        this.viewModel = viewModel
        target = user
    }

    constructor(
        coroutineScope: CoroutineScope,
        viewModel: SearchUsersViewModel
    ) {
        mode = 0
        target = coroutineScope
        this.viewModel = viewModel
    }

    override fun invoke() {
        // Any mode other than 0 takes the click path.
        when (mode) {
            0 -> {
                (target as CoroutineScope).launch(block = SearchUsersScreenSearchUsersScreenClosure3x1x1x1(viewModel))
            }
            else -> {
                val user = target as UserCompact
                // In followings mode the user is serialized to JSON with Gson under
                // extra_social_search_item, result code 601 is set and the activity finishes, so
                // the selection goes back to the caller instead of opening a profile.
                if (viewModel.state.value.showFollowings) {
                    viewModel.activity.setResult(
                        601,
                        Intent().apply {
                            putExtra("extra_social_search_item", Gson().toJson(user))
                        }
                    )
                    viewModel.activity.finish()
                } else {
                    viewModel.navigator.openUserProfile(user.userId)
                }
            }
        }
    }
}
