/*
 * Holds the single string data field returned by a training session PUT.
 */
package velrato.android.common.domain.api.trainingsession.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrainingSessionPutResponse(var data: String)
