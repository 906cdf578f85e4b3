/*
 * Dagger factory that hands FoodBarcodeSyncTask instances to the component through get().
 */
package velrato.android.common.domain.sync.task.fooddefinition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata record that this binding has no scope and no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FoodBarcodeSyncTask_Factory implements Factory<FoodBarcodeSyncTask> {
  @Override
  public FoodBarcodeSyncTask get() {
    new FoodBarcodeSyncTask();
    throw null;
  }
}
