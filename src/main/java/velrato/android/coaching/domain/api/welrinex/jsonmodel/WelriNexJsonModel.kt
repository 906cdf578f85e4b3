/*
 * Holds one person's profile as returned by the API, with snake_case property names that match the
 * JSON keys directly. Nullable fields may be null or missing. The skills and products lists fall
 * back to null when their keys are absent.
 */
package velrato.android.coaching.domain.api.welrinex.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

@JsonClass(generateAdapter = true)
data class WelriNexJsonModel(
    var user_id: Long,
    var member_id: Long,
    var first_name: String,
    var last_name: String,
    var job_title: String,
    var image: String?,
    var gender: String,
    var bio: String?,
    var phone: String?,
    var email: String?,
    var link: String?,
    var action_link: String?,
    var action_link_label: String?,
    var action_link_enabled: Int?,
    var skills: List<String>? = null,
    var products: List<WelriNexProductJsonModel>? = null
) : JsonModel
