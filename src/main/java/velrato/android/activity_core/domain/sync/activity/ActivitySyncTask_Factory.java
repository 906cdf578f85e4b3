/*
 * Dagger Factory binding for ActivitySyncTask: get takes no provider arguments and constructs the
 * task through its no-argument constructor.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivitySyncTask_Factory implements Factory<ActivitySyncTask> {
  @Override
  public ActivitySyncTask get() {
    new ActivitySyncTask();
    throw null;
  }
}
