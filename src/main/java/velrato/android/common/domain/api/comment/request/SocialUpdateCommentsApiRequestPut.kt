/*
 * Builds a PUT request that stores a comment on a social update: the path puts the Long remote id
 * into the pattern, and the body is a JSON object that holds the comment text.
 */
package velrato.android.common.domain.api.comment.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class SocialUpdateCommentsApiRequestPut(
    private val remoteId: Long,
    private val comment: String
) : ApiRequestPut() {

    override val path: String get() {
        // For example, remoteId 7 gives update/7/comment. The format does not depend on the device
        // locale.
        return String.format(Locale.ENGLISH, PATH_PATTERN, remoteId)
    }

    override val jsonRequestBody: JSONObject
        get() {
            val jsonObject = JSONObject()
            try {
                // If put throws, the error is logged and the body is returned without the comment
                // key.
                jsonObject.put(KEY_COMMENT, comment)
            } catch (e: JSONException) {
                Logger.recordException(e)
            }
            return jsonObject
        }

    companion object {
        private const val KEY_COMMENT = "comment"
        private const val PATH_PATTERN = "update/%s/comment"
    }
}
