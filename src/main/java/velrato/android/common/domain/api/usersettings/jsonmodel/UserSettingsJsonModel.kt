package velrato.android.common.domain.api.usersettings.jsonmodel

import velrato.android.common.data.api.jsonModel.JsonModel

/**
 * The user's settings as the web API sends them: the notification switches, whether exercise
 * calories are added to the nutrition budget, and the avatar type. A missing switch reads as off.
 */
data class UserSettingsJsonModel(
    var add_nutrition_exercise_calories: Boolean? = null,
    var push_social_profile_reaction: Boolean? = null,
    var push_social_new_follower: Boolean? = null,
    var push_social_private_message: Boolean? = null,
    var push_social_achievement: Boolean? = null,
    var push_social_comment_after_group_comment: Boolean? = null,
    var push_social_comment_after_blog_comment: Boolean? = null,
    var push_social_comment_after_group_msg: Boolean? = null,
    var push_social_comment_after_blog: Boolean? = null,
    var push_social_new_group_msg: Boolean? = null,
    var push_social_likes: Boolean? = null,
    var push_schedule_event_booking: Boolean? = null,
    var avatar_type: Int? = null,
) : JsonModel
