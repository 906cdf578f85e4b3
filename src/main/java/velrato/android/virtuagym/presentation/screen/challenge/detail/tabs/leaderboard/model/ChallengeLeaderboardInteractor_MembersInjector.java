/*
 * Dagger members injector for ChallengeLeaderboardInteractor; injectMembers has an empty body, so
 * injecting an interactor leaves every field unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChallengeLeaderboardInteractor_MembersInjector implements MembersInjector<ChallengeLeaderboardInteractor> {
  @Override
  public void injectMembers(ChallengeLeaderboardInteractor instance) {
  }
}
