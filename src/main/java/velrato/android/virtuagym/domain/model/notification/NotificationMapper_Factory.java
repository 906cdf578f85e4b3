/*
 * Dagger factory that supplies NotificationMapper objects through get, which calls the no-argument
 * constructor and resolves no dependencies.
 */
package velrato.android.virtuagym.domain.model.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationMapper_Factory implements Factory<NotificationMapper> {
  @Override
  public NotificationMapper get() {
    // Nothing is cached here, so two calls to get never return the same mapper object.
    return new NotificationMapper();
  }

  public static final class InstanceHolder {
    private static final NotificationMapper_Factory INSTANCE = new NotificationMapper_Factory();
  }
}
