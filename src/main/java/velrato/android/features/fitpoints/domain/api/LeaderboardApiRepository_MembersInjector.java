/*
 * Dagger members injector for LeaderboardApiRepository; no fields are injected, so injectMembers
 * does nothing with the given instance.
 */
package velrato.android.features.fitpoints.domain.api;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LeaderboardApiRepository_MembersInjector implements MembersInjector<LeaderboardApiRepository> {
  @Override
  public void injectMembers(LeaderboardApiRepository instance) {
  }

}
