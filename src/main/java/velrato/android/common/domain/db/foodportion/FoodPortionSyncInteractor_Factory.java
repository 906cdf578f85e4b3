/*
 * Supplies FoodPortionSyncInteractor to Dagger through the Factory interface, with scope and
 * qualifier metadata annotations that carry no arguments.
 */
package velrato.android.common.domain.db.foodportion;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FoodPortionSyncInteractor_Factory implements Factory<FoodPortionSyncInteractor> {
  /**
   * get() holds no state of its own and starts by running the no-argument constructor.
   */
  @Override
  public FoodPortionSyncInteractor get() {
    // Construction always ends in a NullPointerException here
    new FoodPortionSyncInteractor();
    throw null;
  }
}
