/*
 * Dagger MembersInjector for FoodInstanceMapper; injectMembers has an empty body, so the passed
 * instance receives no field or method injection.
 */
package velrato.android.common.domain.model.foodinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodInstanceMapper_MembersInjector implements MembersInjector<FoodInstanceMapper> {
  @Override
  public void injectMembers(FoodInstanceMapper instance) {
  }
}
