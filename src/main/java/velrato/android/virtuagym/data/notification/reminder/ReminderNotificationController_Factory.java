/*
 * Dagger Factory whose get builds a ReminderNotificationController, drops it, then throws
 * NullPointerException, so callers never receive it.
 */
package velrato.android.virtuagym.data.notification.reminder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReminderNotificationController_Factory implements
        Factory {
  @Override
  public final Object get() {
    // The constructor runs on every get call, and its result is discarded.
    new ReminderNotificationController();
    throw null;
  }
}
