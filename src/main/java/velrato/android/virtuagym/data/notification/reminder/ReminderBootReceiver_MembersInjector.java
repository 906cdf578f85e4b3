package velrato.android.virtuagym.data.notification.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ReminderBootReceiver; this class declares no injection methods of
 * its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class ReminderBootReceiver_MembersInjector implements
        MembersInjector<ReminderBootReceiver> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(ReminderBootReceiver instance) {
  }
}
