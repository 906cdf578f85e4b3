/*
 * Dagger-generated MembersInjector for HeartRateCardioSessionInteractor; its injectMembers body is
 * empty, so calling it leaves the given instance unchanged.
 */
package velrato.android.activity_core.trainingsessions.domain;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HeartRateCardioSessionInteractor_MembersInjector implements MembersInjector<HeartRateCardioSessionInteractor> {
  @Override
  public void injectMembers(HeartRateCardioSessionInteractor instance) {
  }
}
