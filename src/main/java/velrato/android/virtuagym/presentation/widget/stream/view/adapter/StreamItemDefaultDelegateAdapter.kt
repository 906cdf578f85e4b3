/*
 * Renders a regular stream post that can show a photo, a YouTube clip, or both, under the shared
 * base layout. Each bind injects the navigator, runs the base binding, then inflates a fresh media
 * block and swaps it into the card's content area before filling it. The adapter stores the
 * parent's measured width each time it creates a holder, and every holder of this adapter reads
 * that one value to size photos. limitProvider is read on each bind to set the divider.
 */
package velrato.android.virtuagym.presentation.widget.stream.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.navigation.Navigator
import velrato.android.virtuagym.presentation.widget.stream.model.StreamItem
import velrato.android.virtuagym.presentation.widget.stream.view.viewholder.base.view.StreamItemBaseViewHolder
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderStreamItemBaseBinding
import velrato.virtuagym.client.android.databinding.WidgetStreamVideoImageViewBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

class StreamItemDefaultDelegateAdapter(val limitProvider: () -> Int) : ViewTypeDelegateAdapter {
    /**
     * Width in pixels, taken from the RecyclerView when the most recent holder was created. It is
     * used as the photo width and as the base for the photo height.
     */
    var parentWidth = 0

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding by lazy(LazyThreadSafetyMode.NONE) {
            ViewHolderStreamItemBaseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        }
        parentWidth = parent.measuredWidth
        return StreamItemDefaultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        (holder as StreamItemDefaultViewHolder).bind(item as StreamItem)
    }

    inner class StreamItemDefaultViewHolder(itemBinding: ViewHolderStreamItemBaseBinding) : StreamItemBaseViewHolder(itemBinding) {
        @Inject lateinit var navigator: Navigator
        lateinit var contentBinding: WidgetStreamVideoImageViewBinding

        override fun bind(streamItem: StreamItem) {
            // Fills the lateinit navigator that the click listeners below read when tapped.
            Injector.getViewComponent(itemView).injectStreamItemDefaultViewHolder(this)
            super.bind(streamItem)

            itemBinding.content.setPadding(0, 0, 0, 0)

            // The block is inflated without a parent, and the cast below requires the layout's
            // root to be a ConstraintLayout. Because a new block is made on every bind, views
            // hidden in the else branches start visible again on the next bind.
            val root = LayoutInflater
                .from(itemView.context)
                .inflate(R.layout.widget_stream_video_image_view, null, false)

            contentBinding = WidgetStreamVideoImageViewBinding.bind(root)

            replaceContent(root as ConstraintLayout)

            with (contentBinding) {
                if (streamItem.socialUpdate.hasImage()) {
                    val builder = imageLoader.loadThumb(
                        streamItem.socialUpdate.image,
                        ImageQualityPath.GROUP_THUMB_600_600
                    )
                    builder.into(imageThumbnail)

                    (imageThumbnail.layoutParams as ConstraintLayout.LayoutParams).apply {
                        this.width = parentWidth
                        // The height is the width divided by the image ratio, capped at three
                        // times the width. With a width of 1080, a ratio of 1.5 gives 720, while
                        // 0.25 would give 4320 and is cut to 3240.
                        this.height = min(parentWidth * 3, (parentWidth / streamItem.socialUpdate.imageRatio).toInt())
                    }
                    // Setting the params again makes the view request a new layout at the changed
                    // size.
                    imageThumbnail.layoutParams = imageThumbnail.layoutParams

                    imageThumbnail.setOnClickListener {
                        // The viewer opens at index 0 of a list that holds the image, or of an
                        // empty list if the image is null.
                        navigator.openImageViewer(0, listOfNotNull(streamItem.socialUpdate.image))
                    }
                } else {
                    imageThumbnail.setGone()
                }

                if (streamItem.socialUpdate.hasYouTubeVideo()) {
                    val imageUrl = "https://img.youtube.com/vi/${streamItem.socialUpdate.youtubeVideoId}/0.jpg"
                    val builder = imageLoader.load(imageUrl)
                    builder.centerCrop()
                    builder.into(videoThumbnail)

                    videoThumbnail.setOnClickListener {
                        navigator.openYoutubeVideo(streamItem.socialUpdate.youtubeVideoId)
                    }
                } else {
                    videoThumbnail.setGone()
                    buttonPlay.setGone()
                }
                updateDividerForPosition(limitProvider())
            }
        }
    }
}
