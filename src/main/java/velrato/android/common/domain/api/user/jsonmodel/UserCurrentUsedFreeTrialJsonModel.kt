/*
 * Model for the free-trial response, whose JSON key "pro" maps to hasUsedFreeTrial, which stays
 * false when the key is absent.
 */
package velrato.android.common.domain.api.user.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class UserCurrentUsedFreeTrialJsonModel : JsonModel {
    @Json(name = "pro")
    var hasUsedFreeTrial = false
}
