/*
 * Dagger factory for FitnessPreloader; get resolves no dependencies and invokes the preloader's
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
public final class FitnessPreloader_Factory implements Factory<FitnessPreloader> {
  // Any side effects of that constructor run again on every call to get.
  @Override
  public FitnessPreloader get() {
    // Always fails after constructing the instance.
    new FitnessPreloader();
    throw null;
  }
}
