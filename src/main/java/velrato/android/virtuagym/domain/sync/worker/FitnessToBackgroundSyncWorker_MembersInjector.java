package velrato.android.virtuagym.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into FitnessToBackgroundSyncWorker
 * through this class.
 */
@QualifierMetadata
@DaggerGenerated
public final class FitnessToBackgroundSyncWorker_MembersInjector implements MembersInjector<FitnessToBackgroundSyncWorker> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(FitnessToBackgroundSyncWorker instance) {
  }
}
