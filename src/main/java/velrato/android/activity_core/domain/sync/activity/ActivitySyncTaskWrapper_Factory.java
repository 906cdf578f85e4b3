/*
 * Dagger Factory binding for ActivitySyncTaskWrapper: get takes no provider arguments and
 * constructs the wrapper through its no-argument constructor.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivitySyncTaskWrapper_Factory
    implements Factory<ActivitySyncTaskWrapper> {
  @Override
  public ActivitySyncTaskWrapper get() {
    new ActivitySyncTaskWrapper();
    throw null;
  }
}
