/*
 * Dagger MembersInjector for ActivityBatchInteractor: it holds no providers, and injectMembers
 * makes no change to the interactor instance it receives.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityBatchInteractor_MembersInjector
    implements MembersInjector<ActivityBatchInteractor> {
  public ActivityBatchInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityBatchInteractor instance) {
  }
}
