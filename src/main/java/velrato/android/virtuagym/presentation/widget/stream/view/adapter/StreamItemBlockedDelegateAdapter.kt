/*
 * Renders a stream entry whose content is blocked. The holder reuses the shared stream item layout
 * and base binding, then removes every like, comment, likers and menu control and swaps the text
 * and avatar for neutral placeholders. The adapter builds holders from the base layout, binds them
 * by casting the list item to a StreamItem, and reads limitProvider on each bind to decide how the
 * divider is drawn.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBaseBinding
import kotlin.LazyThreadSafetyMode

class StreamItemBlockedDelegateAdapter(val limitProvider: () -> Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The delegate inflates on its first read, which is the constructor call below, so each
        // holder inflates once and without locking.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderStreamItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        }
        return StreamItemBlockedViewHolder(binding)
    }

    /**
     * Both casts expect only holders made by this delegate and only StreamItem items; anything
     * else throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as StreamItemBlockedViewHolder).bind(item as StreamItem)
    }

    inner class StreamItemBlockedViewHolder(itemBinding: ViewHolderStreamItemBaseBinding) : StreamItemBaseViewHolder(itemBinding) {

        override fun bind(streamItem: StreamItem) {
            // The base setup runs first, so the disabling and hiding below is the final state of
            // the card for this item.
            super.bind(streamItem)
            with (binding) {
                card.isEnabled = false
                likeTouchArea.setGone()
                likeIcon.setGone()
                stateLiked.setGone()
                numberOfLikes.setGone()
                commentTouchArea.setGone()
                commentIcon.setGone()
                numberOfComments.setGone()
                likersButton.setGone()
                menuIcon.setGone()
                updateDividerForPosition(limitProvider() as Int)
            }
        }

        override fun updateMessage() {
            with (binding) {
                streamMainText.text = itemView.context.getString(R.string.user_content_is_blocked)
                streamMainText.apply {
                    // The new typeface is derived from the current one, so the font family stays
                    // the same and only italic is added.
                    typeface = Typeface.create(typeface, Typeface.ITALIC)
                }
            }
        }

        override fun loadAvatar() {
            binding.userProfileImage.setImageResource(R.drawable.ic_gender_neutral)
        }
    }
}
