/*
 * Models one entry in a social stream: author, like and comment counts, media, a detail card, one
 * embedded comment and optional activity previews. Most optional text fields default to empty
 * strings, and the has* checks treat null and empty the same. Counters and a few text fields are
 * mutable, so like, unlike and setNumberOfComments change the entry in place. getComment rebuilds
 * a Comment from the flattened comment fields.
 */
package velrato.android.common.domain.model.socialupdate

import android.text.TextUtils
import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.domain.api.socialupdate.jsonmodel.ActivityPreview
import velrato.android.common.domain.model.comment.Comment
import java.io.Serializable

class SocialUpdate(

    val localId: Int,
    val remoteId: Int,
    val streamType: StreamType,
    val isDerivedFromMessage: Boolean,
    val userAvatar: String,
    val userId: Int,
    val userDisplayname: String = "",
    var nrComments: Int,
    var nrLikes: Int,
    var userLiked: Boolean,
    val timestamp: Int,
    var message: String,
    val messageId: Int?,
    val order: Int,
    val isCommentingAllowed: Boolean,
    val image: String? = "",
    val images: List<ImageJsonModel>? = emptyList(),
    var youtubeVideoId: String = "",
    var vimeoVideoId: String = "",
    val detailTitle: String? = "",
    val detailSubtitle: String? = "",
    var detailText: String? = "",
    val detailImage: String? = "",
    val appLink: String? = "",
    val highlightedMsgText: String? = "",
    val highlightedMsgAppLink: String? = "",
    activityPreviews: List<ActivityPreview>? = ArrayList(),
    val commentText: String? = "",
    val commentUserId: Int = 0,
    val commentUserAvatar: String? = "",
    val commentUserDisplayname: String? = "",
    val commentTimestamp: Int = 0,
    val imageWidth: Int = 0,
    val imageHeight: Int = 0,
    val isPostedByEmployee: Boolean,
    var isPinned: Boolean = false,
    var media: List<MediaJsonModel>? = emptyList(),
    /** Non-blank when the author can't be shown (a blocked author); null or blank otherwise. */
    val authorNotAccessible: String? = null
) : Serializable {

    /**
     * Each type carries a numeric id, and UNKNOWN (-1) is the fallback for ids that match no other
     * entry.
     */
    enum class StreamType(val id: Int) {
        MAIN(0),
        USER_PROFILE(1),
        GROUP_MESSAGES(2),
        CHALLENGE_UPDATES(3),
        UNKNOWN(-1);

        companion object {

            /**
             * Scans the entries in declaration order and returns the first whose id matches, so an
             * id such as 7 returns UNKNOWN.
             */
            fun fromInt(number: Int): StreamType {
                for (type in StreamType.entries) {
                    if (type.id == number) {
                        return type
                    }
                }

                return UNKNOWN
            }
        }
    }

    /**
     * A null constructor argument becomes an empty list, so callers never need a null check before
     * iterating.
     */
    val activityPreviews: List<ActivityPreview> = activityPreviews ?: emptyList()

    fun hasActivivityPreviews(): Boolean {
        return activityPreviews.isNotEmpty()
    }

    /**
     * TextUtils.isEmpty counts both null and "" as absent, while whitespace-only text counts as
     * present.
     */
    fun hasHighlightedText(): Boolean = !TextUtils.isEmpty(highlightedMsgText)

    fun hasImage(): Boolean = !TextUtils.isEmpty(image)

    fun hasVimeoVideo(): Boolean {
        return vimeoVideoId.isNotEmpty()
    }

    fun hasYouTubeVideo(): Boolean {
        return youtubeVideoId.isNotEmpty()
    }

    /**
     * Neither like nor unlike checks userLiked, so calling like twice adds two likes; callers
     * should call each only when the state actually flips.
     */
    fun like() {
        userLiked = true
        nrLikes++
    }

    fun unlike() {
        userLiked = false
        nrLikes--
    }

    fun setNumberOfComments(nrComments: Int) {
        this.nrComments = nrComments
    }

    fun hasDetailImage(): Boolean = !TextUtils.isEmpty(detailImage)

    fun hasDetailText(): Boolean = !TextUtils.isEmpty(detailText)

    /**
     * Presence depends only on the user id, and the default of 0 means there is no comment.
     */
    fun hasComment(): Boolean {
        return commentUserId > 0
    }

    /**
     * Call this only when hasComment is true and the three comment strings are non-null, because
     * each !! throws a NullPointerException on null.
     */
    fun getComment(): Comment {
        return Comment(
            commentId = 0,
            text = commentText!!,
            userId = commentUserId,
            userImageId = commentUserAvatar!!,
            userName = commentUserDisplayname!!,
            nrLikes = 0,
            liked = false,
            timestamp = commentTimestamp,
            postedByEmployee = false,
            images = null,
        )
    }

    // Falls back to a 4:3 ratio when the image dimensions are unknown
    val imageRatio: Float
        get() {
            // For example, 800×600 gives 1.333, and a zero in either dimension falls back to 1.33.
            if (imageWidth > 0 && imageHeight > 0) {
                return imageWidth.toFloat() / imageHeight.toFloat()
            }
            return 1.33f
        }
}
