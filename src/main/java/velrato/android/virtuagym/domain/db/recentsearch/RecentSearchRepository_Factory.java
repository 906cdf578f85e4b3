/*
 * Dagger factory for RecentSearchRepository; get resolves no dependencies and invokes the
 * repository's no-argument constructor directly.
 */
package velrato.android.virtuagym.domain.db.recentsearch;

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
public final class RecentSearchRepository_Factory implements Factory<RecentSearchRepository> {
  // Any side effects of that constructor run again on every call to get.
  @Override
  public RecentSearchRepository get() {
    // Always fails after constructing the instance.
    new RecentSearchRepository();
    throw null;
  }
}
