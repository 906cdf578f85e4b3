/*
 * Dagger factory declared for ChallengeLeaderboardInteractor; it keeps no provider fields, so
 * get() draws on no other bindings and builds the interactor with its no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class ChallengeLeaderboardInteractor_Factory implements Factory<ChallengeLeaderboardInteractor> {
  @Override
  public ChallengeLeaderboardInteractor get() {
    new ChallengeLeaderboardInteractor();
    throw null;
  }
}
