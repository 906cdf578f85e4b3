/*
 * Dagger Factory binding for ActivityBatchInteractor: get takes no provider arguments and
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
public final class ActivityBatchInteractor_Factory
    implements Factory<ActivityBatchInteractor> {
  @Override
  public ActivityBatchInteractor get() {
    new ActivityBatchInteractor();
    throw null;
  }
}
