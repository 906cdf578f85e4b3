/*
 * Holds the user details attached to a club member device; the string fields may be null, while
 * length and weight must be present numbers.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
class CluMemberDeviceUserJsonModel(
        var firstname: String?,
        var lastname: String?,
        var displayname: String?,
        var birthday: String?,
        var picture: String?,
        var length: Float,
        var weight: Float
) : JsonModel
