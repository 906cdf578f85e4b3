package velrato.android.virtuagym.domain.sync.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * This injector declares no members, so nothing is injected into ClubSyncWorker here.
 */
@QualifierMetadata
@DaggerGenerated
public final class ClubSyncWorker_MembersInjector implements MembersInjector<ClubSyncWorker> {
  /** Injects nothing itself; the component's inject method sets the fields. */
  @Override
  public void injectMembers(ClubSyncWorker instance) {
  }
}
