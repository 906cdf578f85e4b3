/*
 * Binds a diary event row: each bind casts the holder and item, sets the card's keyline margin,
 * loads the event thumbnail or a fallback image, fills in title and start time, toggles the done
 * and heart-rate icons, wires the card click to the shared listener and runs the display
 * animation. The inner view holder gets its image loader and resource retriever injected when it
 * is constructed, so both are ready before any bind reads them.
 */
package velrato.android.virtuagym.presentation.screen.diary.overview.view.list

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.setGone
import velrato.android.common.extensions.setOnClick
import velrato.android.common.extensions.setVisible
import velrato.android.common.presentation.adapter.ListItem
import velrato.android.common.presentation.adapter.ViewTypeDelegateAdapter
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.common.presentation.resource.ResourceRetriever
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.diary.overview.model.DiaryEventItem
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderCalendarClassEventBinding
import javax.inject.Inject

class DiaryDayEventDelegateAdapter(val listener: DiaryAdapter.Listener) : ViewTypeDelegateAdapter {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ViewHolder(ViewHolderCalendarClassEventBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val viewHolder = holder as ViewHolder
        viewHolder.item = item as DiaryEventItem
        val binding = viewHolder.binding
        viewHolder.setKeylineMargin(binding.card, item.isFullGrid)

        // Null and empty thumbnails both skip the loader; a load that fails ends on the same
        // fallback image through setErrorResource.
        if (!viewHolder.item.eventThumbnail.isNullOrEmpty()) {
            viewHolder.imageLoader.loadThumb(viewHolder.item.eventThumbnail, ImageQualityPath.IMAGE_1280_720)
                    .centerCrop()
                    .setErrorResource(R.drawable.event_fallback_image)
                    .into(binding.backgroundPicture)
        } else {
            // The fallback is set explicitly so a recycled holder does not keep the previous
            // event's picture.
            binding.backgroundPicture.setImageDrawable(ResourcesCompat.getDrawable(viewHolder.itemView.resources, R.drawable.event_fallback_image, null))
        }

        // A null event name shows the generic class string instead.
        binding.title.text = viewHolder.item.eventName ?: viewHolder.resourceRetriever.getString(R.string.schedule_class)

        // The start time follows the device's 12- or 24-hour setting for this context.
        binding.subtitle.text = DateFormat.getTimeFormat(viewHolder.itemView.context).format(viewHolder.item.startTime.toDate())

        // Both branches are needed because a recycled holder would otherwise keep the icon state
        // of its previous item.
        if (viewHolder.item.isDone) {
            binding.doneIcon.setVisible()
        } else {
            binding.doneIcon.setGone()
        }

        if (viewHolder.item.trainingSessionHasHeartRate) {
            binding.heartRateIcon.setVisible()
        } else {
            binding.heartRateIcon.setGone()
        }

        // The lambda reads viewHolder.item when clicked, so it reports the item bound most
        // recently.
        binding.card.setOnClick { listener.onItemClick(viewHolder.item) }
        viewHolder.showDisplayAnimation(item)
    }

    inner class ViewHolder(val binding: ViewHolderCalendarClassEventBinding) : DiaryDayViewHolder(binding.root) {

        @Inject
        lateinit var imageLoader: ImageLoader

        @Inject
        lateinit var resourceRetriever: ResourceRetriever

        lateinit var item: DiaryEventItem

        init {
            Injector.getViewComponent(itemView).injectDiaryDayEventViewHolder(this)
        }

    }

}
