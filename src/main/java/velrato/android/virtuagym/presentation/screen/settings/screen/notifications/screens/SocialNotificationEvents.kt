package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens

import velrato.android.common.domain.model.usersettings.UserSettings
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState

/**
 * What the social notification screen sends to FitnessSettingsNotificationViewModel.emitEvent.
 */
sealed class SocialNotificationEvent

/** The screen is created: the social settings are loaded from the server. */
object FetchNotificationSettings : SocialNotificationEvent()

/** The screen comes back: whether the device is online is checked again. */
object CheckNetworkConnection : SocialNotificationEvent()

/** Done: the toggles shown in [state] are sent to the server. */
class SaveSettings(val state: SettingsNotificationState) : SocialNotificationEvent()

/** Shows or hides the error dialog. */
class ToggleDialog(val isVisible: Boolean) : SocialNotificationEvent()

/** One social toggle is flipped from the value shown in [state]. */
class ToggleNotification(val notification: SocialNotification, val state: SettingsNotificationState) : SocialNotificationEvent()

/**
 * The ten social notifications: the user setting each one writes and the state flag that shows it.
 */
sealed class SocialNotification(
    val option: UserSettings.UserSettingsOption,
    val isEnabled: (SettingsNotificationState) -> Boolean,
)

object NotificationLike : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES, { it.isLikesEnabled })
object NotificationNewGroupMessage : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG, { it.isNewGroupMessageEnabled })
object NotificationGroupMessageComments : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG, { it.isCommentOnGroupMessagesEnabled })
object NotificationGroupMessageCommentOnYourGroupMessage : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT, { it.isCommentOnGroupCommentEnabled })
object NotificationBlogPostComments : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG, { it.isCommentOnBlogsEnabled })
object NotificationBlogCommentOnYourPost : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT, { it.isCommentOnBlogCommentEnabled })
object NotificationPrivateMessage : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE, { it.isPrivateMessageEnabled })
object NotificationFollower : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER, { it.isNewFollowerEnabled })
object NotificationUserNewProfileMessage : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION, { it.isNewMessageOnProfileEnabled })
object NotificationAchievement : SocialNotification(UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT, { it.isAchievementEnabled })
