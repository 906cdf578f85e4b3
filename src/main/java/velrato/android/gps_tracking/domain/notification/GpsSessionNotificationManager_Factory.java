/*
 * Implements Dagger's Factory interface for GpsSessionNotificationManager; each get call runs the
 * manager's no-argument constructor, so any setup that constructor performs is repeated on every
 * call.
 */
package velrato.android.gps_tracking.domain.notification;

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
public final class GpsSessionNotificationManager_Factory implements Factory {
  @Override
  public final Object get() {
    // Builds an instance but never hands it out.
    new GpsSessionNotificationManager();
    throw null;
  }
}
