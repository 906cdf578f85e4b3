package velrato.android.common.presentation.image.loader

import android.widget.ImageView
import com.squareup.picasso.RequestCreator
import velrato.android.virtuagym.pro.huxsport.R

/**
 * A creator must be assigned before any other method is called, because it is lateinit. Each call
 * replaces creator with the chained request and returns this builder, so calls can be chained.
 */
class ImageLoaderBuilder {

    lateinit var creator: RequestCreator

    /** Crops the image to a circle (avatars); what lies outside the circle stays transparent. */
    fun circleCrop(): ImageLoaderBuilder {
        creator = creator.transform(CircleCropTransformation())
        return this
    }

    fun centerCrop(): ImageLoaderBuilder {
        // fit() waits for the target view to be measured before resizing.
        creator = creator.fit().centerCrop()
        return this
    }

    fun setErrorResource(resourceId: Int): ImageLoaderBuilder {
        creator = creator.error(resourceId)
        return this
    }

    /**
     * The same as [setErrorResource].
     */
    fun error(resourceId: Int): ImageLoaderBuilder = setErrorResource(resourceId)

    /**
     * Shown while the image loads.
     */
    fun placeholder(resourceId: Int): ImageLoaderBuilder {
        creator = creator.placeholder(resourceId)
        return this
    }

    fun setPlaceholderResource(resourceId: Int): ImageLoaderBuilder = placeholder(resourceId)

    fun centerInside(): ImageLoaderBuilder {
        // Scales the image to fit within 1000 by 1000 while keeping its aspect ratio.
        creator = creator.resize(1000, 1000).centerInside()
        return this
    }

    /**
     * Scales the image to this size in pixels; a later call replaces the size centerInside set.
     */
    fun resize(width: Int, height: Int): ImageLoaderBuilder {
        creator = creator.resize(width, height)
        return this
    }

    fun into(view: ImageView) {
        creator.into(view)
    }

    /**
     * Tells the callback whether the image was loaded.
     */
    fun into(view: ImageView, callback: com.squareup.picasso.Callback) {
        creator.into(view, callback)
    }

    fun resizeToThumbHeight(): ImageLoaderBuilder {
        // Resizes to a square whose side is the thumb list-item height dimension.
        creator = creator.resizeDimen(
            R.dimen.list_item_height_activity_thumb,
            R.dimen.list_item_height_activity_thumb
        )
        return this
    }
}
