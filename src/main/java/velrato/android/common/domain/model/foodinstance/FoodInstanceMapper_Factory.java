/*
 * Dagger Factory for FoodInstanceMapper needing no dependencies; get() constructs a new mapper
 * with the no-argument constructor on every call.
 */
package velrato.android.common.domain.model.foodinstance;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FoodInstanceMapper_Factory implements Factory<FoodInstanceMapper> {
  @Override
  public FoodInstanceMapper get() {
    return new FoodInstanceMapper();
  }
}
