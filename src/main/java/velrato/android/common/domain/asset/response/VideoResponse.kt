package velrato.android.common.domain.asset.response

import velrato.android.common.data.http.HttpResponse
import okhttp3.ResponseBody

/**
 * Wrapper for video api response.
 */
class VideoResponse(statusCode: Int, statusMessage: String, @JvmField val videoResponseBody: ResponseBody, requestMethod: String, errorText: String)
    : HttpResponse(statusCode, statusMessage, "", requestMethod, errorText)
