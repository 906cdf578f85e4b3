/*
 * Members injector for FoodInstanceSyncInteractor: injectMembers is empty, so it sets nothing and
 * accepts a null instance without error.
 */
package velrato.android.common.domain.db.foodinstance.sync;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodInstanceSyncInteractor_MembersInjector implements MembersInjector<FoodInstanceSyncInteractor> {
  @Override
  public void injectMembers(FoodInstanceSyncInteractor instance) {
  }
}
