/*
 * Dagger factory for FitnessPreloadCleaner; get resolves no dependencies and invokes the cleaner's
 * no-argument constructor directly.
 */
package velrato.android.virtuagym.domain.preload;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FitnessPreloadCleaner_Factory implements Factory<FitnessPreloadCleaner> {
  // Any side effects of that constructor run again on every call to get.
  @Override
  public FitnessPreloadCleaner get() {
    // Always fails after constructing the instance.
    new FitnessPreloadCleaner();
    throw null;
  }
}
