/*
 * Models one message as returned in JSON: author details, text, counters, a timestamp, a video
 * URL, image entries and media entries. Property names use snake_case, and every property has a
 * default so missing fields can be filled.
 */
package velrato.android.common.domain.api.message.jsonmodel

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel

/**
 * user_liked is an Int and timestamp an Int, stored as received without conversion.
 */
@JsonClass(generateAdapter = true)
data class MessageJsonModel(
    var message_id: Int = 0,
    var message: String = "",
    var user_id: Int = 0,
    var user_avatar: String = "",
    var user_displayname: String = "",
    var nr_comments: Int = 0,
    var nr_likes: Int = 0,
    var user_liked: Int = 0,
    var timestamp: Int = 0,
    var video_url: String = "",
    var images: List<ImageJsonModel> = emptyList(),
    var image_width: Int = 0,
    var image_height: Int = 0,
    var posted_by_employee: Boolean = false,
    var media: List<MediaJsonModel> = emptyList()
) : JsonModel
