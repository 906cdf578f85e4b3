/*
 * Dagger MembersInjector for ActivityInfoInteractor: it holds no providers, and injectMembers
 * makes no change to the instance passed in.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityInfoInteractor_MembersInjector
    implements MembersInjector<ActivityInfoInteractor> {
  public ActivityInfoInteractor_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityInfoInteractor instance) {
  }
}
