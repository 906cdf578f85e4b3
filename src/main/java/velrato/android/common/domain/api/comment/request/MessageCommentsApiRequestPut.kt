/*
 * Builds a PUT request that stores a comment on a message: the path puts the remote id into the
 * pattern, and the body is a JSON object that holds the comment text.
 */
package velrato.android.common.domain.api.comment.request

import velrato.android.common.data.api.request.ApiRequestPut
import velrato.android.logging.Logger
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class MessageCommentsApiRequestPut(
    private val remoteId: Int,
    private val comment: String
) : ApiRequestPut() {

    override val path: String get() {
        // Locale.ENGLISH keeps the number formatting fixed; for example, remoteId 42 gives
        // message/42/comment.
        return String.format(Locale.ENGLISH, PATH_PATTERN, remoteId)
    }

    override val jsonRequestBody: JSONObject
        get() {
            val jsonObject = JSONObject()
            // A JSONException is logged and not rethrown, so the request then goes out with an
            // empty object.
            try {
                jsonObject.put(KEY_COMMENT, comment)
            } catch (e: JSONException) {
                Logger.recordException(e)
            }
            return jsonObject
        }

    companion object {
        private const val KEY_COMMENT = "comment"
        private const val PATH_PATTERN = "message/%s/comment"
    }
}
