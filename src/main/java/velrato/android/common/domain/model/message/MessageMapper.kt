/*
 * Maps server message JSON models to Message objects. Both the YouTube and the Vimeo extractor run
 * on the same video_url, and each returns an empty string when its pattern finds nothing, so a
 * video id is never null. The instance methods delegate to the companion toMessage, which callers
 * without injection can also use.
 */
package velrato.android.common.domain.model.message

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.api.message.jsonmodel.MessageJsonModel
import java.util.regex.Pattern
import javax.inject.Inject

class MessageMapper @Inject
constructor() : Mapper(), Mapper.JsonModelMapper<MessageJsonModel, Message> {

    override fun fromJsonModel(jsonModel: MessageJsonModel): Message {
        val messageJsonModel = jsonModel as MessageJsonModel
        return toMessage(messageJsonModel)
    }

    override fun fromJsonModels(jsonModels: List<MessageJsonModel>): List<Message> {
        val messages = ArrayList<Message>(jsonModels.size)
        for (jsonModel in jsonModels) {
            val messageJsonModel = jsonModel as MessageJsonModel
            messages.add(toMessage(messageJsonModel))
        }
        return messages
    }

    companion object {

        val youtubePattern = Pattern.compile(".*(?:youtu.be\\/|v\\/|u\\/\\w\\/|embed\\/|watch\\?v=)([^#\\&\\?]*).*",
                Pattern.CASE_INSENSITIVE)
        val vimeoPattern = Pattern.compile("[http|https]+:\\/\\/(?:www\\.|)(?:player\\.|)vimeo\\.com(\\/([a-zA-Z0-9_\\-]+))*(&.+)?\\/([0-9]+)",
                Pattern.CASE_INSENSITIVE)

        /**
         * Only user_liked equal to 1 counts as liked.
         */
        fun toMessage(jsonModel: MessageJsonModel): Message {
            return Message(jsonModel.message_id,
                    jsonModel.message,
                    jsonModel.user_id,
                    jsonModel.user_avatar,
                    jsonModel.user_displayname,
                    jsonModel.nr_comments,
                    jsonModel.nr_likes,
                    jsonModel.user_liked == 1,
                    jsonModel.timestamp,
                    getYoutubeId(jsonModel.video_url),
                    getVimeoId(jsonModel.video_url),
                    jsonModel.images,
                    jsonModel.image_height,
                    jsonModel.image_width,
                    jsonModel.posted_by_employee,
                    jsonModel.media)
        }

        fun getYoutubeId(youTubeUrl: String): String {
            val video_id: String

            val youTubeMatcher = youtubePattern.matcher(youTubeUrl)
            // find matches anywhere in the URL. Group 1 always takes part in a match, but it can
            // be empty when nothing follows the prefix.
            if (youTubeMatcher.find()) {
                video_id = youTubeMatcher.group(1)
            } else {
                video_id = ""
            }

            return video_id
        }

        fun getVimeoId(vimeoUrl: String): String {
            val video_id: String

            val vimeoMatcher = vimeoPattern.matcher(vimeoUrl)
            // group(4) is set whenever find succeeds, because that part of the pattern is not
            // optional.
            if (vimeoMatcher.find()) {
                video_id = vimeoMatcher.group(4)
            } else {
                video_id = ""
            }

            return video_id
        }
    }
}
