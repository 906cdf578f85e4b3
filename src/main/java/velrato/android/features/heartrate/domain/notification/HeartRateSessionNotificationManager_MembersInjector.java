/*
 * Dagger MembersInjector for HeartRateSessionNotificationManager; injectMembers returns without
 * touching the given instance, so calling it at any point has no effect.
 */
package velrato.android.features.heartrate.domain.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HeartRateSessionNotificationManager_MembersInjector implements MembersInjector<HeartRateSessionNotificationManager> {
  @Override
  public void injectMembers(HeartRateSessionNotificationManager instance) {
    // No members to inject.
  }
}
