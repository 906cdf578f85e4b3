/*
 * Holds one social update entry decoded from JSON by Moshi, with each property bound to a
 * snake_case key through its @Json name. Every property has a constructor default, so a payload
 * that omits keys still yields a complete object: empty strings, zero counts, false flags, empty
 * lists and a null messageId. The entry carries the poster's details, counts, detail-view text, an
 * optional latest comment and attached media. It is a JsonModel and is Serializable.
 */
package velrato.android.common.domain.api.socialupdate.jsonmodel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import java.io.Serializable

/**
 * Moshi generates an adapter for this class instead of using reflection. That adapter applies the
 * constructor defaults for missing keys but rejects an explicit JSON null on any non-nullable
 * property, so messageId is the only field that may arrive as null. Java serialization of an
 * instance also needs the ActivityPreview and MediaJsonModel objects in its lists to be
 * serializable, or writing the object fails.
 */
@JsonClass(generateAdapter = true)
data class SocialUpdateJsonModel(
        @Json(name = "update_id")                       var updateId: Int = 0,
        @Json(name = "user_avatar")                     var userAvatar: String = "",
        @Json(name = "user_id")                         var userId: Int = 0,
        @Json(name = "user_displayname")                var userDisplayname: String = "",
        @Json(name = "nr_comments")                     var nrComments: Int = 0,
        @Json(name = "nr_likes")                        var nrLikes: Int = 0,
        @Json(name = "user_liked")                      var userLiked: Int = 0,
        @Json(name = "timestamp")                       var timestamp: Int = 0,
        @Json(name = "message")                         var message: String = "",
        @Json(name = "message_id")                      var messageId: Int? = null,
        @Json(name = "order")                           var order: Int = 0,
        @Json(name = "comments_allowed")                var commentsAllowed: Boolean = false,
        @Json(name = "image")                           var image: String = "",
        @Json(name = "detail_title")                    var detailTitle: String = "",
        @Json(name = "detail_subtitle")                 var detailSubtitle: String = "",
        @Json(name = "detail_text")                     var detailText: String = "",
        @Json(name = "detail_image")                    var detailImage: String = "",
        @Json(name = "app_link")                        var appLink: String = "",
        @Json(name = "highlighted_msg_text")            var highlightedMsgText: String = "",
        @Json(name = "highlighted_msg_app_link")        var highlightedMsgAppLink: String = "",
        @Json(name = "activity_previews")               var activityPreviews: List<ActivityPreview> = arrayListOf(),
        @Json(name = "comment")                         var comment: String = "",
        @Json(name = "comment_user_id")                 var commentUserId: Int = 0,
        @Json(name = "comment_user_avatar")             var commentUserAvatar: String = "",
        @Json(name = "comment_user_displayname")        var commentUserDisplayname: String = "",
        @Json(name = "comment_timestamp")               var commentTimestamp: Int = 0,
        @Json(name = "image_width")                     var imageWidth: Int = 0,
        @Json(name = "image_height")                    var imageHeight: Int = 0,
        @Json(name = "posted_by_employee")              var postedByEmployee: Boolean = false,
        @Json(name = "media")                           var media: List<MediaJsonModel> = emptyList()
) : JsonModel, Serializable
