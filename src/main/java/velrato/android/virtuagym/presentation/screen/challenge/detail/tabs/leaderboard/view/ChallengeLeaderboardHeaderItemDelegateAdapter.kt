/*
 * Binds the leaderboard header row: a filter selector, a three-slot podium of top rankers, an
 * empty-state label and a highlighted card for the current user's own position. onCreateViewHolder
 * inflates the header layout and wraps it in a ChallengeLeaderboardHeaderItemViewHolder.
 * onBindViewHolder then reads that holder's injected image loader, navigator, user details and
 * primary color to fill the views. Binding casts the holder and the item to the header types, so
 * this delegate must only receive items of that view type.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model.ChallengeLeaderboardHeaderItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderLeaderboardHeaderItemBinding

/**
 * Holds no state of its own, so one instance can serve every header row.
 */
class ChallengeLeaderboardHeaderItemDelegateAdapter : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The lazy binding is read immediately when the holder is built, so the layout is inflated
        // once per created holder; attachToRoot false leaves attaching the view to RecyclerView.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            val layoutInflater = LayoutInflater.from(parent.context)
            ViewHolderLeaderboardHeaderItemBinding.bind(
                layoutInflater.inflate(R.layout.view_holder_leaderboard_header_item, parent, false)
            )
        }
        return ChallengeLeaderboardHeaderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        // Both casts throw ClassCastException if this delegate is given a holder or item of
        // another view type.
        val viewHolder = holder as ChallengeLeaderboardHeaderItemViewHolder
        val headerItem = item as ChallengeLeaderboardHeaderItem
        with(viewHolder.binding) {
            // Tapping the filter hands control to the item's dispatch, so the item decides how to
            // react.
            selectedFilter.setOnClick {
                headerItem.dispatch()
            }
            // selectedOption supplies a string resource id, which is resolved against the row's
            // resources.
            val optionText = viewHolder.itemView.resources.getString(headerItem.selectedOption.textResId)
            selectedFilterText.text = optionText

            // These two lists line up with the podium positions: index 0 is first place, 1 is
            // second and 2 is third.
            val imageViews = listOf(
                firstUserImage,
                secondUserImage,
                thirdUserImage
            )
            val textViews = listOf(
                firstUserName,
                secondUserName,
                thirdUserName
            )
            // Podium spots without a user get an empty placeholder circle
            for (index in 0..2) {
                // getOrNull lets topRankers hold fewer than three entries; a missing position goes
                // to the else branch instead of throwing.
                val currentUser = headerItem.topRankers.getOrNull(index)
                val currentImageView = imageViews[index]
                val currentTextView = textViews[index]
                if (currentUser != null) {
                    // A null or blank name shows "-"; otherwise only the text before the first
                    // space is kept, so "A B" shows "A".
                    val userName = currentUser.userName?.takeIf { it.isNotBlank() } ?: "-"
                    currentTextView.text = userName.split(" ").first()
                    currentImageView.setOnClick {
                        // userId is narrowed with toInt before it is passed to the navigator.
                        viewHolder.navigator.openUserProfile(currentUser.userId.toInt())
                    }
                    viewHolder.imageLoader
                        .loadThumb(currentUser.imageId, ImageQualityPath.CHALLENGE_PODIUM_USER_600_600).run {
                            centerCrop()
                            setErrorResource(R.drawable.ic_gender_neutral)
                            into(currentImageView)
                        }
                } else {
                    currentTextView.text = "-"
                    val placeholder = ContextCompat.getDrawable(
                        viewHolder.itemView.context,
                        R.drawable.circle_filled
                    )
                    val placeholderTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            viewHolder.itemView.context, R.color.off_white
                        )
                    )
                    // Setting resource 0 removes any picture left from an earlier bind, so only
                    // the tinted circle background shows, and the empty slot stops taking taps.
                    currentImageView.setImageResource(0)
                    currentImageView.isClickable = false
                    currentImageView.background = placeholder
                    currentImageView.backgroundTintList = placeholderTintList
                }
            }

            // The no-results label depends only on the podium list being empty, not on
            // currentUser.
            if (headerItem.topRankers.isEmpty()) {
                noResults.setVisible()
            } else {
                noResults.setGone()
            }
            val currentUser = headerItem.currentUser

            if (currentUser != null) {
                // The profile click is attached only when the user details report no coaching
                // features.
                if (!viewHolder.userDetails.hasCoachingFeatures()) {
                    userItemLayout.userCard.setOnClick {
                        viewHolder.navigator.openUserProfile(currentUser.userId.toInt())
                    }
                }

                // The rank is zero-padded to two digits with a trailing dot: 7 gives "07.", 12
                // gives "12." and 123 stays "123."; a null rank shows "100+".
                val rank = currentUser.rank?.let { "${it.toString().padStart(2, '0')}." } ?: "100+"
                userItemLayout.rank.text = rank
                // The rank text and the overlay both take the injected branding primary colour.
                userItemLayout.rank.setTextColor(viewHolder.primaryColor.resolveColor())
                userItemLayout.rank.typeface = ResourcesCompat.getFont(
                    viewHolder.itemView.context,
                    R.font.sofia_pro_semi_bold
                )

                viewHolder.imageLoader
                    .loadThumb(currentUser.imageId, ImageQualityPath.ACTIVITY_STREAM_THUMB_64_64).run {
                        centerCrop()
                        setErrorResource(R.drawable.ic_gender_neutral)
                        into(userItemLayout.image)
                    }
                // Unlike the podium names, this name is shown in full, with no "-" fallback.
                userItemLayout.username.text = currentUser.userName

                // The value is set only when both value and unit are non-blank. Otherwise the view
                // is cleared.
                if (currentUser.value.isNotBlank() && currentUser.unit.isNotBlank()) {
                    // The primary text colour is applied again on each bind that shows a value.
                    userItemLayout.value.text = currentUser.formattedValue
                    userItemLayout.value.setTextColor(
                        ContextCompat.getColor(viewHolder.itemView.context, R.color.fg_text_primary)
                    )
                } else {
                    userItemLayout.value.text = ""
                }
                val primaryColor = viewHolder.primaryColor.resolveColor()
                // The overlay lays the brand colour over the card at 15% opacity.
                with(userItemLayout.brandedOverlay) {
                    setBackgroundColor(primaryColor)
                    alpha = 0.15f
                }
                // The whole own-position section is hidden when the item has no currentUser.
                userRankPositionHeader.setVisible()
            } else {
                userRankPositionHeader.setGone()
            }
        }
    }
}
