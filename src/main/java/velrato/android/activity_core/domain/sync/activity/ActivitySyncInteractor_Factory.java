/*
 * Dagger Factory binding for ActivitySyncInteractor: get takes no provider arguments and
 * constructs the interactor through its no-argument constructor.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivitySyncInteractor_Factory
    implements Factory<ActivitySyncInteractor> {
  @Override
  public ActivitySyncInteractor get() {
    new ActivitySyncInteractor();
    throw null;
  }
}
