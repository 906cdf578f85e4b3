/*
 * Binds the result rows of the explore search list. onCreateViewHolder inflates the result layout
 * into a holder. onBindViewHolder puts the item and this delegate's listener on the holder, then
 * wires the row click. It then picks an image or a fallback by result type and toggles the play
 * icon, pro badge, label and subtitle. listener is lateinit, so it must be set before the first
 * bind, or binding throws.
 */
package velrato.android.virtuagym.presentation.screen.search.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.screen.search.model.ExploreSearchListResultItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderExploreSearchResultItemBinding

class ExploreSearchResultItemDelegateAdapter : ViewTypeDelegateAdapter {

    //region Properties
    //////////////////

    lateinit var listener: ExploreSearchResultItemViewHolder.Listener

    //endregion

    //region Lifecycle
    ////////////////

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: ViewHolderExploreSearchResultItemBinding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderExploreSearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
        return ExploreSearchResultItemViewHolder(binding)
    }

    /**
     * The casts assume only result holders and result items are routed here; anything else throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val resultHolder = holder as ExploreSearchResultItemViewHolder
        resultHolder.item = item as ExploreSearchListResultItem
        val data = resultHolder.item
        // Handing the listener over on each bind means a listener later replaced on this delegate
        // reaches recycled holders at their next bind.
        resultHolder.listener = listener

        val binding = resultHolder.binding

        binding.root.setOnClickListener {
            resultHolder.activityClicked()
        }

        // The placeholder is used only as the error image when a URL exists. For example, a
        // FIXED_SCHEDULE_CLASS whose load fails shows event_fallback_image, and any type not
        // listed falls back to workout_fallback_image.
        val placeholder = when (resultHolder.item.itemType) {
            ExploreSearchListResultItem.ResultType.FLEXIBLE_SCHEDULE_CLASS,
            ExploreSearchListResultItem.ResultType.FIXED_SCHEDULE_CLASS -> R.drawable.event_fallback_image
            ExploreSearchListResultItem.ResultType.ACTIVITY             -> R.drawable.ic_activity_default
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD,
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB   -> R.drawable.vod_fallback_image
            else                                                        -> R.drawable.workout_fallback_image
        }

        // Padding starts at 0 and is applied to every row below, so a recycled holder that showed
        // an inset activity image loses that inset.
        var padding = 0
        // use the type's fallback image in case the image load fails
        if (data.imageUrl.isNotEmpty()) {
            // set padding for activity images
            if (resultHolder.item.itemType == ExploreSearchListResultItem.ResultType.ACTIVITY) {
                // Only ACTIVITY rows that have an image URL get the content_spacing inset on all
                // four sides.
                padding = resultHolder.itemView.context.resources.getDimensionPixelSize(R.dimen.content_spacing)
            }
            resultHolder.imageLoader.load(data.imageUrl).centerCrop().setErrorResource(placeholder).into(binding.icon)
        } else { // default image
            // Without a URL, every type shows ic_activity_default rather than its type's
            // placeholder.
            binding.icon.setImageDrawable(
                AppCompatResources.getDrawable(
                    resultHolder.itemView.context,
                    R.drawable.ic_activity_default
                )
            )
        }
        binding.icon.setPadding(padding, padding, padding, padding)

        val typesWithVideoIcon = listOf(
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_VOD,
            ExploreSearchListResultItem.ResultType.VIDEO_WORKOUT_CLUB
        )

        // Only the two video workout types show the play overlay and icon; all other types hide
        // both, clearing what a recycled holder showed.
        if (typesWithVideoIcon.contains(data.itemType)) {
            binding.playIconOverlay.setVisible()
            binding.playIcon.setVisible()
        } else {
            binding.playIconOverlay.setGone()
            binding.playIcon.setGone()
        }

        // The pro badge follows the item's expandable flag.
        if (data.expandable) {
            binding.pro.setVisible()
        } else {
            binding.pro.setGone()
        }

        binding.title.text = data.title

        // Empty text hides the label or subtitle, so no blank row remains.
        if (data.description.isNotEmpty()) {
            binding.label.text = data.description
            binding.label.setVisible()
        } else {
            binding.label.setGone()
        }

        if (data.subtitle.isNotEmpty()) {
            binding.subtitle.text = data.subtitle
            binding.subtitle.setVisible()
        } else {
            binding.subtitle.setGone()
        }
    }

    //endregion
}
