/*
 * Dagger Factory bound to NotificationRepository; each get() call runs the no-argument constructor
 * first, so any side effect or exception of that constructor happens before the statement after
 * it.
 */
package velrato.android.virtuagym.domain.db.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings("nullness:initialization.field.uninitialized")
public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
  @Override
  public NotificationRepository get() {
    new NotificationRepository();
    // Always fails with a NullPointerException.
    throw null;
  }
}
