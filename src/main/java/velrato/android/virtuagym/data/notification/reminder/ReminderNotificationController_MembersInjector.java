package velrato.android.virtuagym.data.notification.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ReminderNotificationController; this class declares no injection
 * methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReminderNotificationController_MembersInjector implements
        MembersInjector<ReminderNotificationController> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(ReminderNotificationController instance) {
  }
}
