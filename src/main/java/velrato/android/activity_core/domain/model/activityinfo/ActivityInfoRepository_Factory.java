/*
 * Dagger Factory binding for ActivityInfoRepository: get takes no provider arguments and
 * constructs the repository through its no-argument constructor.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityInfoRepository_Factory
    implements Factory<ActivityInfoRepository> {
  @Override
  public ActivityInfoRepository get() {
    new ActivityInfoRepository();
    throw null;
  }
}
