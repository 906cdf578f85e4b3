/*
 * Dagger factory for LeaderboardApiRepository, marked with empty scope and qualifier metadata; its
 * get() calls the repository's no-argument constructor.
 */
package velrato.android.features.fitpoints.domain.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LeaderboardApiRepository_Factory implements Factory {
  @Override
  public final Object get() {
    new LeaderboardApiRepository();
    throw null;
  }
}
