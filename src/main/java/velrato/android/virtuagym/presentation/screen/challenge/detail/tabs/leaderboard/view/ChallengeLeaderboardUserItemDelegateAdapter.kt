/*
 * Binds one leaderboard row below the header, showing the rank, a 64x64 avatar, the name and the
 * formatted value. onCreateViewHolder inflates the row layout into a
 * ChallengeLeaderboardUserItemViewHolder. onBindViewHolder reads that holder's injected user
 * details and image loader.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setOnClick
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardUserItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderLeaderboardUserItemBinding

class ChallengeLeaderboardUserItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            val layoutInflater = LayoutInflater.from(parent.context)
            ViewHolderLeaderboardUserItemBinding.bind(
                layoutInflater.inflate(R.layout.view_holder_leaderboard_user_item, parent, false)
            )
        }
        return ChallengeLeaderboardUserItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // As in the header delegate, these casts assume this delegate receives only user items and
        // their holders.
        val viewHolder = holder as ChallengeLeaderboardUserItemViewHolder
        val userItem = item as ChallengeLeaderboardUserItem
        with(viewHolder.binding) {
            // The card click goes to the holder's onUserClicked, and only when the user details
            // report no coaching features.
            if (!viewHolder.userDetails.hasCoachingFeatures()) {
                userCard.setOnClick {
                    viewHolder.onUserClicked(userItem)
                }
            }
            // Here rank is always formatted with no null fallback and is padded to two digits, so
            // 3 shows "03.".
            rank.text = "${userItem.rank.toString().padStart(2, '0')}."

            viewHolder.imageLoader
                .loadThumb(userItem.imageId, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64)
                .run {
                    centerCrop()
                    setErrorResource(R.drawable.ic_gender_neutral)
                    into(image)
                }
            // A null or blank name falls back to "-"; unlike the podium, the full name is shown.
            username.text = userItem.userName?.takeIf { it.isNotBlank() } ?: "-"
            value.text = userItem.formattedValue
        }
    }
}
