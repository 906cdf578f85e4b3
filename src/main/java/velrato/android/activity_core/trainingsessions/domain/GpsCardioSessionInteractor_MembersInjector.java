/*
 * Dagger-generated MembersInjector for GpsCardioSessionInteractor; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.activity_core.trainingsessions.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GpsCardioSessionInteractor_MembersInjector implements MembersInjector<GpsCardioSessionInteractor> {
  @Override
  public void injectMembers(GpsCardioSessionInteractor instance) {
  }
}
