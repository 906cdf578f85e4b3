/*
 * Dagger MembersInjector for FoodDefinitionMapper; injectMembers is empty, so it injects nothing
 * into the instance it receives.
 */
package velrato.android.common.domain.model.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodDefinitionMapper_MembersInjector implements MembersInjector<FoodDefinitionMapper> {
  @Override
  public void injectMembers(FoodDefinitionMapper instance) {
  }
}
