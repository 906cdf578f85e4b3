/*
 * A RecyclerView adapter that renders each ScheduleEvent as a portrait card with the event name
 * and a background image. The diff callback is built from an equality lambda over ScheduleEvent.
 * The presenter fills the adapter with submitList followed by notifyDataSetChanged. The listener
 * and imageLoader are copied into each view holder when it is created, so changing the listener
 * later reaches only holders created afterwards.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.event.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.extensions.UIExtensionsUtilsCreateItemDiffCallbackClosure
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.common.presentation.image.loader.ImageQualityPath
import velrato.android.virtuagym.domain.model.schedule.ScheduleEvent
import velrato.android.virtuagym.pro.huxsport.R
import velrato.virtuagym.client.android.databinding.ViewHolderEventExploreItemBinding
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class EventExploreCardAdapter @Inject constructor() :
    ListAdapter<ScheduleEvent,
        RecyclerView.ViewHolder>(
        UIExtensionsUtilsCreateItemDiffCallbackClosure(
            { oldItem: ScheduleEvent, newItem: ScheduleEvent -> oldItem == newItem },
            null
        )
    ) {

    @Inject internal lateinit var imageLoader: ImageLoader

    // Set by the card in onShown before the adapter is attached to the list.
    internal var listener: Listener? = null

    interface Listener {
        val card: EventExploreCard
    }

    class EventExploreItemViewHolder(
        val itemBinding: ViewHolderEventExploreItemBinding,
        val listener: Listener?,
        val imageLoader: ImageLoader
    ) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Example: for a list measured at 1000 px, the card is 425 px wide and 595 px high (425 ×
         * 1.4). An unmeasured list gives 0 for both.
         */
        val binding =
            ViewHolderEventExploreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Card width is 42.5% of the list width
        binding.root.layoutParams.width = parent.measuredWidth.times(0.425f).toInt()
        // Set the height of the card such that the width to height ratio is 1:1.4 resulting in a portrait card
        binding.root.layoutParams.height =
            parent.measuredWidth.times(0.425f).toInt().times(1.4f).toInt()
        return EventExploreItemViewHolder(binding, listener, imageLoader)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        val viewHolder = holder as EventExploreItemViewHolder
        val item = getItem(position)

        viewHolder.itemView.setOnClickListener {
        }

        val binding = viewHolder.itemBinding
        // A missing activity definition leaves the name empty.
        binding.eventName.text = item.activityDefinition?.name

        // Null, empty or the default activity image path all use the bundled fallback drawable
        // instead of a network load.
        item.activityDefinition?.maleStillFileName.let { imageUrl ->
            if (imageUrl.isNullOrEmpty() || imageUrl == "/images/default-act-image.jpg") {
                val eventFallbackImageResId = R.drawable.event_fallback_image
                binding.backgroundPicture.setImageResource(eventFallbackImageResId)
            } else {
                // A remote image is loaded at the SCHEDULE_STILL_600_600 quality path and
                // centre-cropped, and the same fallback drawable is shown if loading fails.
                viewHolder.imageLoader.loadThumb(
                    imageUrl,
                    ImageQualityPath.SCHEDULE_STILL_600_600
                )
                    .centerCrop().setErrorResource(R.drawable.event_fallback_image)
                    .into(binding.backgroundPicture)
            }
        }
    }

    companion object
}
