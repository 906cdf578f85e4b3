/*
 * Renders a stream post that carries a detail block with a picture, a title and a body text. The
 * holder runs the base binding and clears the content area's padding. It then inflates a new
 * detail layout on every bind, swaps it into the card and fills it from the item's social update.
 * Finally it reads limitProvider to set the divider.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBaseBinding
import velrato.virtuagym.client.android.databinding.WidgetStreamDetailViewBinding
import kotlin.LazyThreadSafetyMode

/**
 * Stream socialUpdate which displays an image, text and title.
 */
class StreamItemDetailDelegateAdapter(val limitProvider: () -> Int) : ViewTypeDelegateAdapter {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The layout is inflated on the first read, at the return below, once per holder.
        // LazyThreadSafetyMode.NONE skips locking because holder creation runs on one thread.
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderStreamItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        }
        return StreamItemDetailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as StreamItemDetailViewHolder).bind(item as StreamItem)
    }

    inner class StreamItemDetailViewHolder(itemBinding: ViewHolderStreamItemBaseBinding) : StreamItemBaseViewHolder(itemBinding) {
        lateinit var contentBinding: WidgetStreamDetailViewBinding
        override fun bind(streamItem: StreamItem) {
            super.bind(streamItem)
            // Clearing the padding lets the detail layout fill the content area edge to edge.
            itemBinding.content.setPadding(0, 0, 0, 0)

            val root = LayoutInflater
                .from(itemView.context)
                .inflate(R.layout.widget_stream_detail_view, null, false)

            // The binding is kept in a property so the latest detail views stay reachable after
            // bind. The inflated root must be a ConstraintLayout for the cast below.
            contentBinding = WidgetStreamDetailViewBinding.bind(root)

            replaceContent(root as ConstraintLayout)

            with (contentBinding) {
                // The picture is loaded on every bind at the 220 by 220 thumbnail quality and
                // center-cropped into its view.
                with(imageLoader.loadThumb(
                    streamItem.socialUpdate.detailImage,
                    ImageQualityPath.STREAM_ITEM_DETAIL_THUMB_220_220
                )) {
                    centerCrop()
                    into(detailImage)
                }
                detailText.text = streamItem.socialUpdate.detailText
                detailTitle.text = streamItem.socialUpdate.detailTitle
                updateDividerForPosition(limitProvider())
            }
        }
    }
}
