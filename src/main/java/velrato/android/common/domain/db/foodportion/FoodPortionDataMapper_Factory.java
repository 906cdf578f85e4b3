/*
 * Supplies FoodPortionDataMapper to Dagger through the Factory interface, and both metadata
 * annotations carry no arguments.
 */
package velrato.android.common.domain.db.foodportion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FoodPortionDataMapper_Factory implements Factory<FoodPortionDataMapper> {
  /**
   * get() keeps no state between calls and begins with the no-argument constructor.
   */
  @Override
  public FoodPortionDataMapper get() {
    // Construction always ends in a NullPointerException here
    new FoodPortionDataMapper();
    throw null;
  }
}
