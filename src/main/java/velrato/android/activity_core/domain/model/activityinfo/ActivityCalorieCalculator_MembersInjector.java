/*
 * Dagger MembersInjector for ActivityCalorieCalculator: it holds no providers, and injectMembers
 * makes no change to the instance passed in, so member injection sets nothing.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ActivityCalorieCalculator_MembersInjector
    implements MembersInjector<ActivityCalorieCalculator> {
  public ActivityCalorieCalculator_MembersInjector() {
  }

  @Override
  public void injectMembers(ActivityCalorieCalculator instance) {
  }
}
