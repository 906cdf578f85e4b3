/*
 * Holds a group's fields as read from JSON. The Kotlin defaults cover absent fields with 0, empty
 * strings, false, null or an empty list.
 */
package velrato.android.common.domain.api.group.jsonmodel

import com.squareup.moshi.JsonClass

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * Moshi generates the adapter, and property names such as group_id and nr_members are used
 * directly as JSON keys.
 */
@JsonClass(generateAdapter = true)
data class GroupJsonModel(
    var group_id: Int = 0,
    var name: String = "",
    var descr: String? = null,
    var language: String = "",
    var joinable: Boolean = false,
    var allowed_to_comment: Int = 0,
    var allowed_to_post: Boolean = false,
    var nr_members: Int = 0,
    var pending_invitation: Boolean = false,
    var header_image: String = "",
    var avatar: String? = null,
    var club_id: String? = null,
    var joined: Boolean = false,
    var hide_memberlist: Boolean = false,
    var pinned_message_ids: List<Int> = emptyList()
) : JsonModel
