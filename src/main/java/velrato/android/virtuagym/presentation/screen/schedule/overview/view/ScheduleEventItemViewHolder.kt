/*
 * Holds the bound event row views and the click listener, and fills its image loader through field
 * injection in init. The event adapter's bind step can therefore load images as soon as the holder
 * exists.
 */
package velrato.android.virtuagym.presentation.screen.schedule.overview.view

import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import velrato.android.virtuagym.presentation.screen.schedule.overview.model.item.ScheduleEventItem
import velrato.virtuagym.client.android.databinding.ViewHolderScheduleEventItemBinding
import javax.inject.Inject

class ScheduleEventItemViewHolder(
    val binding: ViewHolderScheduleEventItemBinding,
    val listener: EventItemListener
) : RecyclerView.ViewHolder(binding.root) {

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * Injection runs inside the constructor; reading imageLoader before it has been set throws
     * UninitializedPropertyAccessException.
     */
    init {
        Injector.getViewComponent(binding.root).injectScheduleEventItemViewHolder(this)
    }

    interface EventItemListener {
        fun onEventItemClicked(scheduleEventItem: ScheduleEventItem)
    }
}
