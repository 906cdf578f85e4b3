/*
 * Builds Picasso image requests for plain URLs or server thumbnail URLs and wraps them in an
 * ImageLoaderBuilder for chaining. The shared picasso instance in the companion must be set before
 * load or loadThumb is called, or they throw NullPointerException.
 */
package velrato.android.common.presentation.image.loader

import com.squareup.picasso.Picasso
import velrato.android.common.domain.url.PlatformUrl
import javax.inject.Inject

class ImageLoader {

    @Inject
    lateinit var platformUrl: PlatformUrl

    /**
     * For example, url "a.jpg" with NOTE_THUMB_220_220 gives the base URL plus
     * "/thumb/userpic/l/a.jpg"; a null or empty url gives "".
     */
    fun getThumbUrl(url: String?, imageQualityPath: ImageQualityPath): String {
        if (!url.isNullOrEmpty()) {
            return "${platformUrl.getBaseUrl()}/thumb/${imageQualityPath.imageQuality}/$url"
        }
        return ""
    }

    fun load(url: String?): ImageLoaderBuilder {
        val builder = ImageLoaderBuilder()
        val formattedUrl = if (!url.isNullOrEmpty()) url else null
        builder.creator = picasso?.load(formattedUrl) ?: throw NullPointerException()
        return builder
    }

    fun loadThumb(url: String?, imageQualityPath: ImageQualityPath): ImageLoaderBuilder {
        val builder = ImageLoaderBuilder()
        val formattedUrl = if (!url.isNullOrEmpty()) getThumbUrl(url, imageQualityPath) else null
        builder.creator = picasso?.load(formattedUrl) ?: throw NullPointerException()
        return builder
    }

    companion object {

        var picasso: Picasso? = null

    }

}
