/*
 * MembersInjector for FoodDefinitionCleanTask holding no providers; injectMembers does nothing, so
 * passing any instance to it leaves each of its fields exactly as before.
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
public final class FoodDefinitionCleanTask_MembersInjector implements MembersInjector<FoodDefinitionCleanTask> {
  public FoodDefinitionCleanTask_MembersInjector() {
  }

  @Override
  public void injectMembers(FoodDefinitionCleanTask instance) {
  }
}
