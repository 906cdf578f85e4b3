/*
 * Members injector for FoodPortionRepository whose injectMembers body is empty, so nothing on the
 * instance is set.
 */
package velrato.android.common.domain.db.foodportion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodPortionRepository_MembersInjector implements MembersInjector<FoodPortionRepository> {
  @Override
  public void injectMembers(FoodPortionRepository instance) {
  }
}
