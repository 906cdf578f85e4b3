/*
 * Binds video workout list items into clickable cards for a RecyclerView, and ListAdapter diffs
 * submitted lists through VideoWorkoutListItem::equalTo. The Size passed in sets each card's width
 * when its view is created, and binding fills the image, the featured icon and the texts.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ListAdapter
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.common.extensions.gone
import velrato.android.common.extensions.inflateView
import velrato.android.common.extensions.onClick
import velrato.android.common.extensions.visible
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import velrato.android.virtuagym.pro.huxsport.R

class VideoWorkoutAdapter(
    private val size: Size,
    private val listener: VideoWorkoutViewHolder.Listener,
) : ListAdapter<VideoWorkoutListItem, VideoWorkoutViewHolder>(
        UIExtensionsUtilsCreateItemDiffCallbackClosure(VideoWorkoutListItem::equalTo, null),
    ) {
    /**
     * The factor scales the parent's measured width; e.g. COMPACT in a 1000px parent gives 725px
     * cards, while DEFAULT keeps the layout's own width.
     */
    enum class Size(val factor: Float) {
        DEFAULT(1f), COMPACT(0.725f),
    }

    override fun onBindViewHolder(
        holder: VideoWorkoutViewHolder,
        position: Int
    ) {
        holder.item = getItem(position)
        // A blank URL shows the fallback image at once, and a URL that fails to load falls back to
        // the same image.
        if (holder.item.thumbUrl.isNotBlank()) {
            holder.imageLoader.load(holder.item.thumbUrl)
                .centerCrop()
                .setErrorResource(R.drawable.vod_fallback_image)
                .into(holder.image)
        } else {
            holder.image.setImageDrawable(
                AppCompatResources.getDrawable(holder.itemView.context, R.drawable.vod_fallback_image),
            )
        }

        if (holder.item.isFeatured) {
            holder.proIcon.visible()
        } else {
            holder.proIcon.gone()
        }

        holder.name.text = holder.item.title
        holder.subtitle.text = holder.item.subtitle

        // The click lambda reads holder.item at tap time, so a recycled holder reports the item it
        // is currently bound to.
        holder.card.onClick {
            holder.listener.onItemClick(holder.item)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VideoWorkoutViewHolder {
        val itemView = parent.inflateView(R.layout.view_holder_video_on_demand_video).apply {
            if (size != Size.DEFAULT) {
                this.layoutParams.width = (parent.measuredWidth * size.factor).toInt()
            }
        }
        return VideoWorkoutViewHolder(
            view = itemView,
            listener = listener,
        )
    }
}
