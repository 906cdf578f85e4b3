/*
 * Holds one comment as the comments endpoints return it, with each property bound to its
 * snake_case JSON key. Every property has a default, so the object can be built when keys are
 * missing; images stays null when absent.
 */
package velrato.android.common.domain.api.comment.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel

/**
 * With generateAdapter set, Moshi finds the adapter for this class by the name
 * CommentJsonModelJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CommentJsonModel(
    @Json(name = "comment_id") var commentId: Long = 0,
    @Json(name = "comment") var comment: String = "",
    @Json(name = "user_id") var userId: Int = 0,
    @Json(name = "user_avatar") var userAvatar: String = "",
    @Json(name = "user_displayname") var userDisplayName: String = "",
    @Json(name = "nr_likes") var nrLikes: Int = 0,
    @Json(name = "user_liked") var userLiked: Int = 0,
    @Json(name = "timestamp") var timestamp: Int = 0,
    @Json(name = "posted_by_employee") var postedByEmployee: Boolean = false,
    @Json(name = "images") var images: List<ImageJsonModel>? = null
) : JsonModel
