/*
 * Holds the status fields shared by API replies, each starting from a default that the JSON
 * adapter keeps when a key is absent.
 */
package velrato.android.common.data.api.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
open class BaseApiResponse<JsonModelType> {
    @Json(name = "statuscode") var statusCode = 0
    @Json(name = "statusmessage") var statusMessage = ""
    @Json(name = "timestamp") var timestamp = 0L

    @Json(name = "result_count") var resultCount = 0L

    /**
     * Returns a new empty list unless a subclass overrides it.
     */
    open fun getResults(): List<JsonModelType> = ArrayList()
}
