package velrato.android.virtuagym.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into FitnessFullSyncWorker here.
 */
@QualifierMetadata
@DaggerGenerated
public final class FitnessFullSyncWorker_MembersInjector implements MembersInjector<FitnessFullSyncWorker> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessFullSyncWorker instance) {
  }
}
