/*
 * Dagger MembersInjector for ActivitySyncTask: it holds no providers, and injectMembers makes no
 * change to the task instance it receives.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivitySyncTask_MembersInjector
    implements MembersInjector<ActivitySyncTask> {
  public ActivitySyncTask_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivitySyncTask instance) {
  }
}
