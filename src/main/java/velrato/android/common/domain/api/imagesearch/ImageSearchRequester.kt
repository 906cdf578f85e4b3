package velrato.android.common.domain.api.imagesearch

import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Requests of the image search. Its HTTP client is made on first use (LazyValueSupplier, kind 6).
 */
class ImageSearchRequester @Inject constructor() {

    companion object {
        fun createApiClient(): OkHttpClient = OkHttpClient()
    }
}
