/*
 * Converts a user settings JSON model into UserSettings and wraps UserSettings into a request
 * body. Deserialising goes through fromJsonModel, which casts and calls the instance
 * toUserSettings, which in turn delegates to the companion function, so injected and static
 * callers share one mapping. The companion fills a builder with one entry per enum option, then
 * hands the builder's map to UserSettings.
 */
package velrato.android.common.domain.model.usersettings

import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.UserDetails
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel
import velrato.android.common.domain.api.usersettings.requestbody.UserSettingsRequestBody
import javax.inject.Inject

class UserSettingsMapper @Inject constructor() : Mapper.JsonModelMapper<JsonModel, Any>, Mapper.JsonRequestBodyMapper<UserSettingsRequestBody, UserSettings> {

    @Inject
    lateinit var userDetails: UserDetails

    // Mapping a list of json models is not supported; always yields an empty list.
    override fun fromJsonModels(jsonModels: List<JsonModel>): List<Any> {
        return emptyList()
    }

    /**
     * The cast is a precondition: passing any other JsonModel subtype throws ClassCastException
     * instead of returning a value.
     */
    override fun fromJsonModel(jsonModel: JsonModel): Any {
        return toUserSettings(jsonModel as UserSettingsJsonModel)
    }

    fun toUserSettings(jsonModel: UserSettingsJsonModel): UserSettings = Companion.toUserSettings(jsonModel)

    /** The settings as the body of the PUT, one field per option. */
    fun toUserSettingsRequestBody(userSettings: UserSettings): UserSettingsRequestBody = UserSettingsRequestBody(userSettings)

    companion object {

        fun toUserSettings(jsonModel: UserSettingsJsonModel): UserSettings {
            val userSettingsBuilder = UserSettingsBuilder()

            // Comparing with true turns both false and a missing (null) field into 0, so absent
            // flags read as off; for example true gives 1 and null gives 0.
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES, if (jsonModel.add_nutrition_exercise_calories == true) 1 else 0)

            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION, if (jsonModel.push_social_profile_reaction == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER, if (jsonModel.push_social_new_follower == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE, if (jsonModel.push_social_private_message == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT, if (jsonModel.push_social_achievement == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, if (jsonModel.push_social_comment_after_group_comment == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, if (jsonModel.push_social_comment_after_blog_comment == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, if (jsonModel.push_social_comment_after_group_msg == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG, if (jsonModel.push_social_comment_after_blog == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG, if (jsonModel.push_social_new_group_msg == true) 1 else 0)
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES, if (jsonModel.push_social_likes == true) 1 else 0)

            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING, if (jsonModel.push_schedule_event_booking == true) 1 else 0)

            // Avatar type is the only non-flag value: it is copied as is, for example 3 stays 3,
            // and a null falls back to 0.
            userSettingsBuilder.putSetting(UserSettings.UserSettingsOption.AVATAR_TYPE, jsonModel.avatar_type ?: 0)

            // Every option has been put exactly once, in enum declaration order, so getSetting on
            // the result never returns null and the map iterates in that order.
            return UserSettings(userSettingsBuilder.settings)
        }
    }
}
