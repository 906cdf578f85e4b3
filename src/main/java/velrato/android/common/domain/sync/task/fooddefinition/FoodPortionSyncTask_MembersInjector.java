/*
 * Dagger members injector for FoodPortionSyncTask whose injectMembers leaves the given instance
 * untouched.
 */
package velrato.android.common.domain.sync.task.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FoodPortionSyncTask_MembersInjector
    implements MembersInjector<FoodPortionSyncTask> {
  /**
   * The body never reads the instance, so even null passes without error.
   */
  @Override
  public void injectMembers(FoodPortionSyncTask instance) {
  }
}
