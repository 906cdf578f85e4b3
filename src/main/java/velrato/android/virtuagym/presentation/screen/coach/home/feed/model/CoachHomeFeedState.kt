/*
 * Immutable snapshot of the coach home feed screen. It holds the API result, the loaded client
 * updates, the refresh and paging flags, the lock state with the client maximum, and any
 * confirmation message. It also records which empty-state text and image to show when there is no
 * content.
 */
package velrato.android.virtuagym.presentation.screen.coach.home.feed.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import velrato.android.common.domain.api.ApiResult
import velrato.android.common.domain.model.socialupdate.SocialUpdate
import velrato.android.virtuagym.pro.huxsport.R

@StabilityInferred(parameters = 0)
data class CoachHomeFeedState(
    val socialUpdateApiResult: ApiResult<List<SocialUpdate>>?,
    val isPullDownRefreshing: Boolean,
    val clientUpdates: List<SocialUpdate>,
    val isScreenLocked: Boolean,
    val maxClients: Int,
    val noContentReason: NoContentReason,
    val isScrolled: Boolean,
    val isLoadingNextPage: Boolean,
    val confirmationMessage: String?,
) {
    companion object {
        /**
         * Starting state: nothing loaded, no flags set, a maximum of zero clients and no
         * empty-state reason.
         */
        val EMPTY = CoachHomeFeedState(
            socialUpdateApiResult = null,
            isPullDownRefreshing = false,
            clientUpdates = emptyList(),
            isScreenLocked = false,
            maxClients = 0,
            noContentReason = NoContentReason.NONE,
            isScrolled = false,
            isLoadingNextPage = false,
            confirmationMessage = null,
        )
    }

    /**
     * Reason why no content is shown, with the text and image to show instead.
     */
    @Suppress("unused")
    enum class NoContentReason(@StringRes val textResId: Int?, @DrawableRes val imageResId: Int?) {
        /**
         * NONE shows neither text nor image.
         */
        NONE(textResId = null, imageResId = null),
        NO_INTERNET(R.string.error_no_network_connection, R.drawable.ic_no_network_empty_state),
        EMPTY_DATA(R.string.social_group_messages_no_content, R.drawable.ic_empty_community),
        /**
         * SCREEN_LOCKED shows only a message, with no image.
         */
        SCREEN_LOCKED(R.string.freemium_warning_max_clients_for_coaching, imageResId = null)
    }
}
