/*
 * Supplies FoodPortionRepository to Dagger through the Factory interface; its scope and qualifier
 * metadata annotations have no arguments.
 */
package velrato.android.common.domain.db.foodportion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FoodPortionRepository_Factory implements Factory<FoodPortionRepository> {
  /**
   * get() depends on no fields or providers and calls the no-argument constructor first.
   */
  @Override
  public FoodPortionRepository get() {
    // Construction always ends in a NullPointerException here
    new FoodPortionRepository();
    throw null;
  }
}
