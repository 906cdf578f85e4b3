/*
 * Holds the list reply for a club's profiles, where result may be null, and exposes it through the
 * GetResponseWithListResult interface.
 */
package velrato.android.coaching.domain.api.welrinex.response

import com.squareup.moshi.JsonClass

import velrato.android.coaching.domain.api.welrinex.jsonmodel.WelriNexJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class WelriNexGetResponse(
    override var result: List<WelriNexJsonModel>?
) : GetResponseWithListResult<WelriNexJsonModel>
