package velrato.android.common.presentation.image.loader

import android.widget.ImageView
import com.squareup.picasso.RequestCreator
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A creator must be assigned before any other method is called, because it is lateinit. Each call
 * replaces creator with the chained request.
 */
class ImageLoaderBuilder {

    lateinit var creator: RequestCreator

    fun centerCrop() {
        // fit() waits for the target view to be measured before resizing.
        creator = creator.fit().centerCrop()
    }

    fun setErrorResource(resourceId: Int) {
        creator = creator.error(resourceId)
    }

    fun centerInside() {
        // Scales the image to fit within 1000 by 1000 while keeping its aspect ratio.
        creator = creator.resize(1000, 1000).centerInside()
    }

    fun into(view: ImageView) {
        creator.into(view)
    }

    fun resizeToThumbHeight() {
        // Resizes to a square whose side is the thumb list-item height dimension.
        creator = creator.resizeDimen(
            R.dimen.list_item_height_activity_thumb,
            R.dimen.list_item_height_activity_thumb
        )
    }
}
