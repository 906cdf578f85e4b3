/*
 * A Request.Builder whose subclasses supply the host, path, method and headers. build applies the
 * method and headers, then logs the host-plus-path URL and sets it before building.
 */
package velrato.android.common.data.http

import velrato.android.logging.Logger
import okhttp3.Request

abstract class HttpRequest : Request.Builder() {

    open fun getUrl(): String {
        return getHost() + path
    }

    abstract fun getHost(): String
    abstract val path: String
    abstract fun setMethod()
    abstract fun setHeaders()

    override fun build(): Request {
        setMethod()
        setHeaders()
        url(getUrl().also { Logger.logWithTag(it, "HttpRequest") })
        return super.build()
    }

}
