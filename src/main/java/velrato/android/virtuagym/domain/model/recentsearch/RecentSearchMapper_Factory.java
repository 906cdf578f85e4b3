/*
 * Dagger factory for RecentSearchMapper; get resolves no dependencies and invokes the mapper's
 * no-argument constructor directly.
 */
package velrato.android.virtuagym.domain.model.recentsearch;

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
public final class RecentSearchMapper_Factory implements Factory<RecentSearchMapper> {
  // Any side effects of that constructor run again on every call to get.
  @Override
  public RecentSearchMapper get() {
    // Always fails after constructing the instance.
    new RecentSearchMapper();
    throw null;
  }
}
