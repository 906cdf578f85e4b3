/*
 * Dagger MembersInjector for ActivityInfoRepository: it holds no providers, and injectMembers
 * makes no change to the instance passed in.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityInfoRepository_MembersInjector
    implements MembersInjector<ActivityInfoRepository> {
  public ActivityInfoRepository_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityInfoRepository instance) {
  }
}
