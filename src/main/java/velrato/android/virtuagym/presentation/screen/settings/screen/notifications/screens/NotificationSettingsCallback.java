/*
 * Maps callbacks from the notification settings screens to view model actions, with kind fixed
 * once per instance. Kinds 0, 1, 2 and 4 call dedicated setters. Kind 3 opens the system
 * notification settings page for this app. Kinds 5 to 13, plus every other value, go to
 * updateSocialSetting with a fixed UserSettingsOption.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens;

import android.content.Intent;

import velrato.android.common.domain.model.usersettings.UserSettings;
import velrato.android.common.presentation.navigation.ExternalActionHandler;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback for the notification settings toggles; kind selects which setting is updated.
public final class NotificationSettingsCallback implements Function1 {
    /**
     * Any value outside 0 to 13, negatives included, falls into the default branch and updates
     * PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT.
     */
    public final int kind;
    public final FitnessSettingsNotificationViewModel viewModel;

    public NotificationSettingsCallback(FitnessSettingsNotificationViewModel fitnessSettingsNotificationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = fitnessSettingsNotificationViewModel;
    }

    /**
     * Every branch except 3 unboxes the argument as a Boolean, so a null or non-Boolean argument
     * throws. For example, kind 7 with true calls updateSocialSetting(true,
     * PUSH_SOCIAL_PRIVATE_MESSAGE).
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.viewModel.setWorkoutReminderEnabled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 1:
                this.viewModel.setGoalsReminderEnabled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 2:
                this.viewModel.setNotificationsEnabled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            // Kind 3 expects an Integer argument; the cast and unboxing throw on null or any other
            // type before the Intent is built.
            case 3:
                ((Integer) obj).intValue();
                ExternalActionHandler actionHandler = this.viewModel.getActionHandler();
                Intent intent = new Intent();
                // This standard Settings action opens the per-app notification page, and the
                // APP_PACKAGE extra names the package, taken from the handler's context.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", actionHandler.getContext().getPackageName());
                // FLAG_ACTIVITY_NEW_TASK is needed because the context from the
                // action handler may not be an Activity, and starting an activity from such a
                // context without it throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // startActivity throws ActivityNotFoundException if no activity on the device
                // handles the action, and nothing here catches it.
                actionHandler.getContext().startActivity(intent);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.setJoinedEventsReminderEnabled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 5:
                // Kinds 5 to 13 and the default share one view model method and differ only in the
                // option passed. A new social option needs its own case and kind number here.
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_BLOG_COMMENT);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_PRIVATE_MESSAGE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_FOLLOWER);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_PROFILE_REACTION);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_LIKES);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_ACHIEVEMENT);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_NEW_GROUP_MSG);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_MSG);
                return Unit.INSTANCE;
            default:
                this.viewModel.updateSocialSetting(((Boolean) obj).booleanValue(), UserSettings.UserSettingsOption.PUSH_SOCIAL_COMMENT_AFTER_GROUP_COMMENT);
                return Unit.INSTANCE;
        }
    }
}
