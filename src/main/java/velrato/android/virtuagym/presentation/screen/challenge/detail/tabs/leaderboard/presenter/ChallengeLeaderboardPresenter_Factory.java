/*
 * Dagger factory binding for the leaderboard presenter, whose get() builds a
 * ChallengeLeaderboardPresenter through its no-argument constructor, so no constructor arguments
 * are drawn from the dependency graph.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/** Factory for {@link velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter.ChallengeLeaderboardPresenter}. */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChallengeLeaderboardPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new ChallengeLeaderboardPresenter();
    throw null;
  }
}
