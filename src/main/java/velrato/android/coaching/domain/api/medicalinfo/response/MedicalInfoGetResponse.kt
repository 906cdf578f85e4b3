/*
 * Holds a medical info GET body whose result list stays null when the JSON omits the key or sends
 * null.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoJsonModel
import velrato.android.networking.api.response.GetResponseWithListResult

@JsonClass(generateAdapter = true)
data class MedicalInfoGetResponse(override var result: List<MedicalInfoJsonModel>?) : GetResponseWithListResult<MedicalInfoJsonModel>
