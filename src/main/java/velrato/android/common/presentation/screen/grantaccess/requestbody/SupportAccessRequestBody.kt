/*
 * Holds the single boolean sent as the grant_access field of a JSON request body.
 */
package velrato.android.common.presentation.screen.grantaccess.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class SupportAccessRequestBody(
    val grant_access: Boolean
) : JsonModel
