/*
 * Supplies FoodPlanRepository to Dagger through the Factory interface; the scope and qualifier
 * metadata annotations are given no arguments.
 */
package velrato.android.common.domain.db.foodplan;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FoodPlanRepository_Factory implements Factory<FoodPlanRepository> {
  /**
   * get() takes no inputs and starts by calling the no-argument constructor.
   */
  @Override
  public FoodPlanRepository get() {
    // Construction always ends in a NullPointerException here
    new FoodPlanRepository();
    throw null;
  }
}
