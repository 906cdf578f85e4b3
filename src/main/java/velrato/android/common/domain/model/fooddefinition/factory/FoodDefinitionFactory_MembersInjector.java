/*
 * Dagger MembersInjector for FoodDefinitionFactory whose injectMembers leaves the given instance
 * unchanged, with no fields set or methods called.
 */
package velrato.android.common.domain.model.fooddefinition.factory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FoodDefinitionFactory_MembersInjector implements MembersInjector<FoodDefinitionFactory> {
  @Override
  public void injectMembers(FoodDefinitionFactory instance) {
  }
}
