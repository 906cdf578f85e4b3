/*
 * Members injector for FoodPortionDataMapper: injectMembers does nothing, so an instance, or null,
 * comes through untouched.
 */
package velrato.android.common.domain.db.foodportion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodPortionDataMapper_MembersInjector implements MembersInjector<FoodPortionDataMapper> {
  @Override
  public void injectMembers(FoodPortionDataMapper instance) {
  }
}
