/*
 * Describes a GET request with no extra headers for a named video. For example, assetName
 * "intro.mp4" gives path "videos/intro.mp4" under the fixed host.
 */
package velrato.android.common.domain.asset.request

import velrato.android.common.data.http.HttpRequest

import java.util.Locale

class VideoAssetRequest(val assetName: String) : HttpRequest() {

    override fun getHost(): String = "https://" + "static.videoassets.example" + "/"

    override val path: String
        get() = String.format(Locale.ENGLISH, "videos/%s", assetName)

    override fun setHeaders() {
    }

    override fun setMethod() {
        get()
    }
}
