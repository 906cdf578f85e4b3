/*
 * Wraps the SupportAccessJsonModel found under the result key of the support access responses.
 */
package velrato.android.common.domain.api.supportaccess.response

import com.squareup.moshi.JsonClass
import velrato.android.common.domain.api.supportaccess.jsonmodel.SupportAccessJsonModel

@JsonClass(generateAdapter = true)
data class SupportAccessGetResponse(
    var result: SupportAccessJsonModel
)
