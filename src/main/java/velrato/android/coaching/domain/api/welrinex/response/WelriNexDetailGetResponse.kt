/*
 * Wraps the single, non-null result object of a detail reply, decoded by the generated adapter.
 */
package velrato.android.coaching.domain.api.welrinex.response

import com.squareup.moshi.JsonClass

import velrato.android.coaching.domain.api.welrinex.jsonmodel.WelriNexJsonModel

@JsonClass(generateAdapter = true)
data class WelriNexDetailGetResponse(
    var result: WelriNexJsonModel
)
