/*
 * Dagger Factory for FoodDefinitionFactory with no injected dependencies; every get() call builds
 * a separate new instance, and nothing is stored between calls.
 */
package velrato.android.common.domain.model.fooddefinition.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FoodDefinitionFactory_Factory implements Factory<FoodDefinitionFactory> {
  @Override
  public FoodDefinitionFactory get() {
    return new FoodDefinitionFactory();
  }
}
