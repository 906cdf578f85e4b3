/*
 * Members injector for FoodPortionSyncInteractor: the empty injectMembers leaves any instance,
 * even null, exactly as it was.
 */
package velrato.android.common.domain.db.foodportion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodPortionSyncInteractor_MembersInjector implements MembersInjector<FoodPortionSyncInteractor> {
  @Override
  public void injectMembers(FoodPortionSyncInteractor instance) {
  }
}
