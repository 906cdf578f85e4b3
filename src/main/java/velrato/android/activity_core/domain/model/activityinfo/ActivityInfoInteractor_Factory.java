/*
 * Dagger Factory binding for ActivityInfoInteractor: get takes no provider arguments and
 * constructs the interactor through its no-argument constructor.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityInfoInteractor_Factory
    implements Factory<ActivityInfoInteractor> {
  @Override
  public ActivityInfoInteractor get() {
    new ActivityInfoInteractor();
    throw null;
  }
}
