/*
 * Holds one message with its author, counts, timestamp, video ids, images and attached media.
 * toSocialUpdate copies these fields into a SocialUpdate, and the caller supplies only the
 * isComment flag. The id and the two video ids are set by MessageMapper from the server model.
 */
package velrato.android.common.domain.model.message

import velrato.android.common.domain.api.media.jsonmodel.MediaJsonModel
import velrato.android.common.domain.api.message.jsonmodel.ImageJsonModel
import velrato.android.common.domain.model.socialupdate.SocialUpdate

class Message(val id: Int,
              val message: String,
              val userId: Int,
              val userAvatar: String,
              val userDisplayname: String,
              val nrComments: Int,
              val nrLikes: Int,
              val userLiked: Boolean,
              val timestamp: Int,
              val youtubeId: String,
              val vimeoId: String,
              val images: List<ImageJsonModel>,
              val imageHeight: Int,
              val imageWidth: Int,
              val postedByEmployee: Boolean,
              val media: List<MediaJsonModel>?) {

    /**
     * Fields are copied into locals named after SocialUpdate's parameters and then passed by
     * position. The stream type is always UNKNOWN, and isOpenable is always true.
     */
    fun toSocialUpdate(isComment: Boolean): SocialUpdate {
        val streamType: SocialUpdate.StreamType = SocialUpdate.StreamType.UNKNOWN
        val remoteId: Int = id
        val isOpenable: Boolean = true
        val srcUserAvatar: String = userAvatar
        val msgUserId: Int = userId
        val msgUserDisplayName: String = userDisplayname
        val msgNrComments: Int = nrComments
        val msgNrLikes: Int = nrLikes
        val msgUserLiked: Boolean = userLiked
        val msgTimestamp: Int = timestamp
        val text: String = message
        val groupId: Int? = id
        val msgId: Int = id
        // showOptionsBox follows isComment, so the box is requested only when the update is built
        // for a comment.
        val showOptionsBox: Boolean = isComment
        // An empty images list gives a null first image URL. Otherwise this is the first image's
        // url.
        val firstImageUrl: String? = images.firstOrNull()?.image
        val msgImages: List<ImageJsonModel>? = images
        val msgYoutubeIds: String? = youtubeId
        val msgvimeoIds: String? = vimeoId
        val imageWidth: Int = this.imageWidth
        val imageHeight: Int = this.imageHeight
        val postedByEmployee: Boolean = this.postedByEmployee
        val model: List<MediaJsonModel>? = media

        // The first argument is always 0. The positional arguments must stay in SocialUpdate's
        // constructor order, while image size, employee flag and media are passed by name.
        return SocialUpdate(
                0, remoteId, streamType, isOpenable, srcUserAvatar, msgUserId, msgUserDisplayName,
                msgNrComments, msgNrLikes, msgUserLiked, msgTimestamp, text, groupId, msgId,
                showOptionsBox, firstImageUrl, msgImages, msgYoutubeIds ?: "", msgvimeoIds ?: "",
                imageWidth = imageWidth, imageHeight = imageHeight, isPostedByEmployee = postedByEmployee, media = model)
    }
}
