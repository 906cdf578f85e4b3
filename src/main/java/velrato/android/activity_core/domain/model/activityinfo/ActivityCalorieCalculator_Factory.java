/*
 * Dagger Factory binding for ActivityCalorieCalculator: get takes no provider arguments and
 * constructs the calculator through its no-argument constructor.
 */
package velrato.android.activity_core.domain.model.activityinfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityCalorieCalculator_Factory
    implements Factory<ActivityCalorieCalculator> {
  @Override
  public ActivityCalorieCalculator get() {
    new ActivityCalorieCalculator();
    throw null;
  }
}
