/*
 * Holds the header row's view binding and the dependencies its delegate adapter reads during
 * binding. The four lateinit fields are filled in init by the view component looked up from
 * itemView, so they are set before onBindViewHolder runs; reading one before injection would throw
 * UninitializedPropertyAccessException.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.branding.PrimaryColor
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.virtuagym.client.android.databinding.ViewHolderLeaderboardHeaderItemBinding
import javax.inject.Inject

class ChallengeLeaderboardHeaderItemViewHolder(
    val binding: ViewHolderLeaderboardHeaderItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    @Inject
    lateinit var primaryColor: PrimaryColor

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var userDetails: UserDetails

    @Inject
    lateinit var navigator: Navigator

    init {
        Injector.getViewComponent(itemView).injectChallengeLeaderboardHeaderItemViewHolder(this)
    }

    /**
     * Listener contract with a single no-argument callback for a change of rank type.
     */
    interface OnLeaderboardRankTypeChangedListener {
        fun onRankTypeChanged()
    }
}
