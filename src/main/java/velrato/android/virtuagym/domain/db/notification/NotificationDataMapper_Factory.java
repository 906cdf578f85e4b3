/*
 * Dagger Factory for NotificationDataMapper; get() calls the no-argument constructor on every
 * request, so each caller gets a separate mapper with no injected dependencies.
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
public final class NotificationDataMapper_Factory implements Factory<NotificationDataMapper> {
  @Override
  public NotificationDataMapper get() {
    return new NotificationDataMapper();
  }

  /**
   * The static initializer runs once, on first initialization of this holder class, and builds one
   * factory that is not kept.
   */
  public static final class InstanceHolder {
    static {
      new NotificationDataMapper_Factory();
    }
  }
}
