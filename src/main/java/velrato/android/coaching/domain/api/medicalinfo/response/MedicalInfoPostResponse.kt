/*
 * Wraps one required, non-null result object, which its adapter rejects when it is missing or
 * null.
 */
package velrato.android.coaching.domain.api.medicalinfo.response

import com.squareup.moshi.JsonClass
import velrato.android.coaching.domain.api.medicalinfo.jsonmodel.MedicalInfoPostResponseJsonModel

@JsonClass(generateAdapter = true)
data class MedicalInfoPostResponse(var result: MedicalInfoPostResponseJsonModel)
