package velrato.android.coaching.domain.api.clubmember.permission.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * A JSON mapping object for the member permission API response.
 */
@JsonClass(generateAdapter = true)
data class MemberPermissionsJsonModel(
    var member_permissions: List<String>
) : JsonModel
