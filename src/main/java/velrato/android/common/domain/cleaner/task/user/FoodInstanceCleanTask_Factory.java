/*
 * Raw Dagger Factory for FoodInstanceCleanTask whose get runs the no-argument
 * FoodInstanceCleanTask constructor; the factory keeps no providers, so that object gets no
 * injected dependencies.
 */
package velrato.android.common.domain.cleaner.task.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoodInstanceCleanTask_Factory implements Factory {
  @Override
  public final Object get() {
    // Constructs the instance but never returns it.
    new FoodInstanceCleanTask();
    throw null;
  }
}
