/*
 * Implements Dagger's MembersInjector for GpsTrackingSessionService; injectMembers has an empty
 * body, so the given service is left untouched.
 */
package velrato.android.gps_tracking.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GpsTrackingSessionService_MembersInjector implements MembersInjector<GpsTrackingSessionService> {
  @Override
  public void injectMembers(GpsTrackingSessionService instance) {
    // Do Nothing
  }
}
