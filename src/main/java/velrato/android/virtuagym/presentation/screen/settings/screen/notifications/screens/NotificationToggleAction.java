/*
 * Handles the taps on the notification settings toggles and the back action, chosen by variant.
 * Each toggle negates one flag read from a SettingsNotificationState captured as target and passes
 * the result to the view model. Variants 0 to 3 use dedicated setters, and variants 4 to 13 use
 * updateSocialSetting with a matching UserSettingsOption. Any other variant resets the view model
 * state and pops a NavController target.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens;

import androidx.navigation.NavController;

import velrato.android.common.domain.model.usersettings.UserSettings;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationToggleAction implements Function0 {
    // Selects which toggle this instance flips; the target is the current state or a NavController.
    public final int variant;
    public final FitnessSettingsNotificationViewModel viewModel;
    /**
     * Must be a SettingsNotificationState for variants 0 to 13 and a NavController otherwise; the
     * wrong type throws ClassCastException on invoke.
     */
    public final Object target;

    public NotificationToggleAction(int variant, FitnessSettingsNotificationViewModel fitnessSettingsNotificationViewModel, Object target) {
        this.variant = variant;
        this.viewModel = fitnessSettingsNotificationViewModel;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each call makes exactly one view model call, except the default branch, which makes two.
        switch (this.variant) {
            case 0:
                // The flag is read from the state held since this action was built, not from the
                // view model's current state, so the new value is the inverse of that snapshot.
                this.viewModel.setWorkoutReminderEnabled(!((SettingsNotificationState) this.target).getAreWorkoutRemindersEnabled());
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setGoalsReminderEnabled(!((SettingsNotificationState) this.target).getAreGoalsRemindersEnabled());
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setNotificationsEnabled(!((SettingsNotificationState) this.target).isNotificationToggleEnabled());
                return Unit.INSTANCE;
            case 3:
                this.viewModel.setJoinedEventsReminderEnabled(!((SettingsNotificationState) this.target).isScheduleReminderEnabled());
                return Unit.INSTANCE;
            // Variants 4 to 13 each pair one state flag with one option; for example, when
            // isLikesEnabled() is true, variant 6 calls updateSocialSetting(false,
            // PUSH_SOCIAL_LIKES).
            case 4:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isNewMessageOnProfileEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isAchievementEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isLikesEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isNewGroupMessageEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isCommentOnGroupMessagesEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isCommentOnGroupCommentEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isCommentOnBlogsEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isCommentOnBlogCommentEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isPrivateMessageEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.updateSocialSetting(!((SettingsNotificationState) this.target).isNewFollowerEnabled(), UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER);
                return Unit.INSTANCE;
            // Any variant outside 0 to 13 lands here; the view model state is reset first and the
            // screen is popped after.
            default:
                this.viewModel.resetState();
                ((NavController) this.target).popBackStack();
                return Unit.INSTANCE;
        }
    }
}
