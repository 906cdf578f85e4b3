/*
 * Dagger Factory for FoodDefinitionMapper that takes no dependencies; each get() returns a new
 * mapper built with the no-argument constructor.
 */
package velrato.android.common.domain.model.fooddefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FoodDefinitionMapper_Factory implements Factory<FoodDefinitionMapper> {
  @Override
  public FoodDefinitionMapper get() {
    return new FoodDefinitionMapper();
  }
}
