/*
 * Dagger Factory for HeartRateSessionNotificationManager, whose get builds the manager with its
 * no-argument constructor and keeps no field or instance between calls.
 */
package velrato.android.features.heartrate.domain.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeartRateSessionNotificationManager_Factory implements Factory {
  @Override
  public final Object get() {
    // Always fails after constructing the instance.
    new HeartRateSessionNotificationManager();
    throw null;
  }
}
