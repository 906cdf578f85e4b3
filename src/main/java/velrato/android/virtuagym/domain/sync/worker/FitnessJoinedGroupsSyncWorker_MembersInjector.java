package velrato.android.virtuagym.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into FitnessJoinedGroupsSyncWorker
 * through this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class FitnessJoinedGroupsSyncWorker_MembersInjector implements MembersInjector<FitnessJoinedGroupsSyncWorker> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessJoinedGroupsSyncWorker instance) {
  }
}
