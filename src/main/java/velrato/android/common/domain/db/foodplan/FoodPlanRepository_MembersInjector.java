/*
 * Members injector for FoodPlanRepository whose injectMembers has an empty body, so no instance is
 * touched.
 */
package velrato.android.common.domain.db.foodplan;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodPlanRepository_MembersInjector implements MembersInjector<FoodPlanRepository> {
  @Override
  public void injectMembers(FoodPlanRepository instance) {
  }
}
