/*
 * MembersInjector for FoodPortionCleanTask that takes no providers; injectMembers has an empty
 * body, so any instance passed to it keeps each of its fields as it was.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodPortionCleanTask_MembersInjector implements MembersInjector<FoodPortionCleanTask> {
  public FoodPortionCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(FoodPortionCleanTask instance) {
  }
}
