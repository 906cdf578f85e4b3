/*
 * Carries thirteen nullable integer settings as a request body whose JSON keys equal the
 * snake_case property names. The secondary constructor reads each value from a UserSettings
 * through getSetting, one UserSettingsOption per property, and passes the results positionally to
 * the primary constructor. Moshi serializes the class through the generated
 * UserSettingsRequestBodyJsonAdapter.
 */
package velrato.android.common.domain.api.usersettings.requestbody

import com.squareup.moshi.JsonClass
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.common.domain.model.usersettings.UserSettings.UserSettingsOption

/**
 * generateAdapter = true makes Moshi code generation produce UserSettingsRequestBodyJsonAdapter,
 * which Moshi finds by name when asked for an adapter for this class.
 */
@JsonClass(generateAdapter = true)
data class UserSettingsRequestBody(
    var add_nutrition_exercise_calories: Int?,
    var push_social_profile_reaction: Int?,
    var push_social_new_follower: Int?,
    var push_social_private_message: Int?,
    var push_social_achievement: Int?,
    var push_social_comment_after_group_comment: Int?,
    var push_social_comment_after_blog_comment: Int?,
    var push_social_comment_after_group_msg: Int?,
    var push_social_comment_after_blog: Int?,
    var push_social_new_group_msg: Int?,
    var push_social_likes: Int?,
    var push_schedule_event_booking: Int?,
    var avatar_type: Int?,
) : JsonModel {

    /**
     * Arguments are positional, so each option must sit at the same index as its property in the
     * primary constructor. Swapping two lines would send one setting's value under another
     * setting's key with no error. Whatever getSetting yields, null included, is stored unchanged.
     */
    constructor(userSettings: UserSettings) : this(
        userSettings.getSetting(UserSettingsOption.ADD_NUTRITION_EXERCISE_CALORIES),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG),
        userSettings.getSetting(UserSettingsOption.PUSH_SOCIAL_LIKES),
        userSettings.getSetting(UserSettingsOption.PUSH_SCHEDULE_EVENT_BOOKING),
        userSettings.getSetting(UserSettingsOption.AVATAR_TYPE),
    )
}
