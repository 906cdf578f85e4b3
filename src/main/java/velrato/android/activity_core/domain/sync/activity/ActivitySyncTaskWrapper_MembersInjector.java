/*
 * Dagger MembersInjector for ActivitySyncTaskWrapper: it holds no providers, and injectMembers
 * makes no change to the wrapper instance it receives.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivitySyncTaskWrapper_MembersInjector
    implements MembersInjector<ActivitySyncTaskWrapper> {
  public ActivitySyncTaskWrapper_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivitySyncTaskWrapper instance) {
  }
}
