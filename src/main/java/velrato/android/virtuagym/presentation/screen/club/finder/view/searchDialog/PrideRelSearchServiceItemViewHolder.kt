/*
 * Holds the icon and checkbox views of one service row plus an injected image loader. It keeps the
 * owning dialog so the adapter can publish on that dialog's lifecycle scope.
 */
package velrato.android.virtuagym.presentation.screen.club.finder.view.searchDialog

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import androidx.media.R
import androidx.recyclerview.widget.RecyclerView
import velrato.android.common.presentation.image.loader.ImageLoader
import velrato.android.virtuagym.data.injection.Injector
import javax.inject.Inject

class PrideRelSearchServiceItemViewHolder(itemView: View, val listener: PrideRelSearchDialog) : RecyclerView.ViewHolder(itemView) {

    @Inject lateinit var imageLoader: ImageLoader

    /**
     * Both ids come from library R classes, so the row layout must use them. If a view is absent,
     * findViewById gives null and the adapter's !! throws.
     */
    val icon: ImageView? = itemView.findViewById(R.id.icon)
    val checkBox: CheckBox? = itemView.findViewById(androidx.appcompat.R.id.checkbox)

    init {
        // Runs at construction, so imageLoader is ready before the first bind.
        Injector.getViewComponent(itemView).injectPrideRelSearchServiceItemViewHolder(this)
    }
}
