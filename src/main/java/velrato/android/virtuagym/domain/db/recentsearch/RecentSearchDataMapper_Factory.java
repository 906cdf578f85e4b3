/*
 * Dagger factory that supplies RecentSearchDataMapper objects through get, which calls the
 * no-argument constructor and resolves no dependencies.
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
public final class RecentSearchDataMapper_Factory implements Factory<RecentSearchDataMapper> {
  @Override
  public RecentSearchDataMapper get() {
    // Nothing is cached here, so two calls to get never return the same mapper object.
    return new RecentSearchDataMapper();
  }

  public static final class InstanceHolder {
    private static final RecentSearchDataMapper_Factory INSTANCE = new RecentSearchDataMapper_Factory();
  }
}
