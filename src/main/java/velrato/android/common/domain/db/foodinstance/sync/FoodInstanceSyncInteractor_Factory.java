/*
 * Supplies FoodInstanceSyncInteractor to Dagger through the Factory interface, and its metadata
 * annotations carry no arguments.
 */
package velrato.android.common.domain.db.foodinstance.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FoodInstanceSyncInteractor_Factory implements Factory<FoodInstanceSyncInteractor> {
  /**
   * Each call to get() first runs the no-argument constructor, and nothing is stored between
   * calls.
   */
  @Override
  public FoodInstanceSyncInteractor get() {
    // Construction always ends in a NullPointerException here
    new FoodInstanceSyncInteractor();
    throw null;
  }
}
