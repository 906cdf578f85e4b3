/*
 * Suspending effect that loads Vimeo metadata for one social update and stores it in a Compose
 * state holder, so composables reading vimeoMetaState recompose with the details.
 */
package velrato.android.virtuagym.presentation.screen.profile.compose

import androidx.compose.runtime.MutableState
import velrato.android.common.domain.api.vimeo.VimeoApiRepository
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.presentation.screen.profile.model.UserProfileViewModel
import kotlinx.coroutines.CoroutineScope

internal class UserProfileScreenPostsPageClosure1x1x3x1x1x1(
    private val update: SocialUpdate,
    private val vimeoMetaState: MutableState<VimeoApiRepository.VimeoMetaData?>,
    private val profileViewModel: UserProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Updates without a Vimeo video skip the lookup and leave the state's current value,
        // possibly null, untouched.
        if (update.hasVimeoVideo()) {
            vimeoMetaState.value = VimeoApiRepository.getVimeoDetails(update.vimeoVideoId)
        }
    }
}
