/*
 * Describes one device record of a club member: numeric ids, a device id string, names, birthday,
 * picture, an edit timestamp and an optional nested user object.
 */
package velrato.android.coaching.domain.api.clubmemberdevice.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class ClubMemberDeviceJsonModel(
        var member_id: Long,
        var club_id: Long,
        var superclub_id: Long?,
        var user_id: Long?,
        var device_id: String,
        var firstname: String,
        var lastname: String?,
        var birthday: String?,
        var picture: String?,
        var timestamp_edit: Long,
        var user: CluMemberDeviceUserJsonModel?
) : JsonModel
