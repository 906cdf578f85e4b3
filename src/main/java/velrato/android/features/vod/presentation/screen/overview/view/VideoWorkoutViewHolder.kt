/*
 * Holds the views of one video workout row in a RecyclerView and passes clicks out through
 * Listener. The init block looks up the image, pro icon, name, subtitle and card views, then
 * injects imageLoader through the view component. Because of that order, imageLoader can be used
 * only once the constructor has returned. The item property is lateinit, so it must be assigned
 * before it is read.
 */
package velrato.android.features.vod.presentation.screen.overview.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.appcompat.R
import velrato.android.common.injection.CommonInjector
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.features.vod.injection.component.VideoWorkoutViewComponent
import velrato.android.features.vod.presentation.screen.overview.model.VideoWorkoutListItem
import javax.inject.Inject

class VideoWorkoutViewHolder
    constructor(view: View, val listener: Listener) : RecyclerView.ViewHolder(view) {
    interface Listener {
        fun onItemClick(item: VideoWorkoutListItem)
    }

    companion object {
        /**
         * Uses the same value, 0, as the collection widget's VIEW_TYPE.
         */
        const val VIEW_TYPE = 0
    }

    @Inject
    lateinit var imageLoader: ImageLoader

    val image: ImageView
    val proIcon: View
    val name: TextView
    val subtitle: TextView
    val card: View

    lateinit var item: VideoWorkoutListItem

    init {
        this.image = itemView.findViewById(R.id.image)
        this.proIcon = itemView.findViewById(velrato.android.virtuagym.pro.huxsport.R.id.pro_icon)
        this.name = itemView.findViewById(velrato.android.virtuagym.pro.huxsport.R.id.name)
        this.subtitle = itemView.findViewById(velrato.android.virtuagym.pro.huxsport.R.id.subtitle)
        this.card = itemView.findViewById(velrato.android.virtuagym.pro.huxsport.R.id.card)

        // Injection runs last in init, after every view lookup; until it returns, reading
        // imageLoader throws.
        CommonInjector.get().getViewComponent(VideoWorkoutViewComponent::class, view)
                .injectViewHolder(this)
    }
}
