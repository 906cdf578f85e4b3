/*
 * Stores a reminder time chosen in a time picker and applies it across the app. The hour and
 * minute go into the shared preferences, the view model state gets a freshly formatted time
 * string, the matching reminder is rescheduled, and the dialog flag is cleared. Variant 0 handles
 * the workout reminder and any other variant handles the goals reminder, each with its own
 * preference keys.
 */
package velrato.android.virtuagym.presentation.screen.settings.screen.notifications.screens;

import android.text.format.DateFormat;

import androidx.compose.runtime.MutableState;

import velrato.android.common.VelratoAppBase;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.FitnessSettingsNotificationViewModel;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.SettingsNotificationState;
import velrato.android.virtuagym.presentation.screen.settings.screen.notifications.util.FormatTimeOfDayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotificationTimePickAction implements Function2 {
    // Selects whether the workout or the goals reminder time is stored.
    public final int variant;
    public final FitnessSettingsNotificationViewModel viewModel;
    /**
     * Set to false at the end of each call that completes; this class never sets it to true.
     */
    public final MutableState dialogVisible;

    public NotificationTimePickAction(FitnessSettingsNotificationViewModel fitnessSettingsNotificationViewModel, MutableState mutableState, int variant) {
        this.variant = variant;
        this.viewModel = fitnessSettingsNotificationViewModel;
        this.dialogVisible = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Both arguments must be Integers, hour first and minute second; null or any other
                // type throws before anything is stored.
                int hourOfDay = ((Integer) obj).intValue();
                int minute = ((Integer) obj2).intValue();
                FitnessSettingsNotificationViewModel viewModel = this.viewModel;
                viewModel.getClass();
                VelratoAppBase.Companion companion = VelratoAppBase.INSTANCE;
                companion.getClass();
                // putInt takes the value first and the key second; hour and minute are kept as two
                // separate entries.
                companion.getPrefs().putInt(hourOfDay, "usersettings.reminder.workout.hourofday");
                companion.getPrefs().putInt(minute, "usersettings.reminder.workout.minute");
                // The time text follows the device's 12 or 24 hour setting, read from the
                // application context on every call, and copy receives it together with the
                // current state.
                viewModel.setState(SettingsNotificationState.copy(viewModel.state.getValue(), false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, FormatTimeOfDayKt.formatTimeOfDay(hourOfDay, minute, DateFormat.is24HourFormat(companion.getInstance().getApplicationContext())), false, false, false, null, null, false, null, false, false, false, null, false, null, false, -131073, 3));
                viewModel.reminderNotificationController.rescheduleWorkoutReminder();
                // Cleared last, so if storing, formatting or rescheduling throws, the dialog stays
                // visible.
                this.dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default: {
                int hourOfDay = ((Integer) obj).intValue();
                int minute = ((Integer) obj2).intValue();
                FitnessSettingsNotificationViewModel viewModel = this.viewModel;
                viewModel.getClass();
                VelratoAppBase.Companion companion = VelratoAppBase.INSTANCE;
                companion.getClass();
                companion.getPrefs().putInt(hourOfDay, "usersettings.reminder.goals.hourofday");
                companion.getPrefs().putInt(minute, "usersettings.reminder.goals.minute");
                // Same steps as the workout branch, except that the formatted text goes into a
                // later copy argument and the goals reminder is rescheduled.
                viewModel.setState(SettingsNotificationState.copy(viewModel.state.getValue(), false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, null, false, false, false, null, FormatTimeOfDayKt.formatTimeOfDay(hourOfDay, minute, DateFormat.is24HourFormat(companion.getInstance().getApplicationContext())), false, null, false, false, false, null, false, null, false, -4194305, 3));
                viewModel.reminderNotificationController.rescheduleGoalsReminder();
                this.dialogVisible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
