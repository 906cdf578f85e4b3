/*
 * Implements Dagger's MembersInjector for GpsSessionNotificationManager with an empty
 * injectMembers body, so the passed instance is neither read nor modified.
 */
package velrato.android.gps_tracking.domain.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GpsSessionNotificationManager_MembersInjector implements MembersInjector<GpsSessionNotificationManager> {
  @Override
  public void injectMembers(GpsSessionNotificationManager instance) {
    // Do Nothing
  }
}
