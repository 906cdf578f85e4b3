/*
 * Maps API comment JSON models to Comment objects. The single-item and list overrides both go
 * through the static toComment, so the field rules live in one place.
 */
package velrato.android.common.domain.model.comment

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel

import javax.inject.Inject

class CommentMapper @Inject constructor() : Mapper(), Mapper.JsonModelMapper<CommentJsonModel, Comment> {

    override fun fromJsonModel(jsonModel: CommentJsonModel) = toComment(jsonModel as CommentJsonModel)

    override fun fromJsonModels(jsonModels: List<CommentJsonModel>): List<Comment> =
        jsonModels.map { toComment(it as CommentJsonModel) }

    companion object {
        /**
         * liked is true only when userLiked equals 1; any other value, such as 0, gives false.
         * Some fields are renamed here: comment becomes text and userAvatar becomes userImageId.
         */
        @JvmStatic
        fun toComment(jsonModel: CommentJsonModel) = Comment(
            commentId = jsonModel.commentId,
            text = jsonModel.comment,
            userId = jsonModel.userId,
            userImageId = jsonModel.userAvatar,
            userName = jsonModel.userDisplayName,
            nrLikes = jsonModel.nrLikes,
            liked = jsonModel.userLiked == 1,
            timestamp = jsonModel.timestamp,
            postedByEmployee = jsonModel.postedByEmployee,
            images = jsonModel.images
        )
    }
}
