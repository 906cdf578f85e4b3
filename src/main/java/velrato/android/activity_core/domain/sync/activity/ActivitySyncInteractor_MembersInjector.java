/*
 * Dagger MembersInjector for ActivitySyncInteractor: it holds no providers, and injectMembers
 * makes no change to the interactor instance it receives.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivitySyncInteractor_MembersInjector
    implements MembersInjector<ActivitySyncInteractor> {
  public ActivitySyncInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivitySyncInteractor instance) {
  }
}
