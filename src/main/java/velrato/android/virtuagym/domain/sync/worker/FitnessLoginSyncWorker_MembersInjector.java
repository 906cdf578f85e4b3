package velrato.android.virtuagym.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into FitnessLoginSyncWorker here.
 */
@QualifierMetadata
@DaggerGenerated
public final class FitnessLoginSyncWorker_MembersInjector implements MembersInjector<FitnessLoginSyncWorker> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessLoginSyncWorker instance) {
  }
}
