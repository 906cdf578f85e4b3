/*
 * Holds a user's settings as an insertion-ordered map from option to integer value, which
 * getSetting reads directly. The nested enum lists the known options, each with a snake-case
 * technical name that its toString returns.
 */
package velrato.android.common.domain.model.usersettings

import velrato.android.common.domain.sync.movetolibrary.SyncableObject

class UserSettings(val settings: LinkedHashMap<UserSettingsOption, Int>) : SyncableObject() {

    /**
     * Returns null when the map has no entry for the option; no default value is substituted.
     */
    fun getSetting(userSettingsOption: UserSettingsOption): Int? {
        return settings[userSettingsOption]
    }

    enum class UserSettingsOption(private val technicalName: String) {
        ADD_NUTRITION_EXERCISE_CALORIES("add_nutrition_exercise_calories"),

        PUSH_SOCIAL_PROFILE_REACTION("push_social_profile_reaction"),
        PUSH_SOCIAL_NEW_FOLLOWER("push_social_new_follower"),
        PUSH_SOCIAL_PRIVATE_MESSAGE("push_social_private_message"),
        PUSH_SOCIAL_ACHIEVEMENT("push_social_achievement"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT("push_social_comment_after_group_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT("push_social_comment_after_blog_comment"),
        PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG("push_social_comment_after_group_msg"),
        PUSH_SOCIAL_COMMENT_AFTER_BLOG("push_social_comment_after_blog"),
        PUSH_SOCIAL_NEW_GROUP_MSG("push_social_new_group_msg"),
        PUSH_SOCIAL_LIKES("push_social_likes"),

        PUSH_SCHEDULE_EVENT_BOOKING("push_schedule_event_booking"),

        AVATAR_TYPE("avatar_type");

        /**
         * String templates and concatenation therefore yield the technical name, while the
         * built-in name property still gives the constant name, e.g. avatar_type versus
         * AVATAR_TYPE.
         */
        override fun toString(): String {
            return technicalName
        }
    }
}
