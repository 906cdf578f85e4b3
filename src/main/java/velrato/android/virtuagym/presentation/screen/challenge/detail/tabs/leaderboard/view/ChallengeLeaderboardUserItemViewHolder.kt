/*
 * Shows one member row of a challenge leaderboard and opens that member's profile when the row is
 * tapped. All three injected fields are filled in the constructor from the component found through
 * the item view, so they are ready before any binding or click code runs.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.virtuagym.client.android.databinding.ViewHolderLeaderboardUserItemBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class ChallengeLeaderboardUserItemViewHolder(
    val binding: ViewHolderLeaderboardUserItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var userDetails: UserDetails

    init {
        // This runs during construction, so the lateinit fields are set before the holder is
        // handed out. Reading one before this line would throw.
        Injector.getViewComponent(itemView).injectChallengeLeaderboardUserItemViewHolder(this)
    }

    /** A tap on a member row opens that member's profile. */
    fun onUserClicked(userItem: ChallengeLeaderboardUserItem) {
        navigator.openUserProfile(userItem.userId.toInt())
    }
}
