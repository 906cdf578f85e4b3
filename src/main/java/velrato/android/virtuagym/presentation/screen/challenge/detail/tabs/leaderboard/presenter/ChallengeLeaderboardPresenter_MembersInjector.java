/*
 * Dagger members injector for the leaderboard presenter. injectMembers has an empty body, so it
 * assigns no fields and leaves the passed instance unchanged, even when null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeLeaderboardPresenter_MembersInjector implements MembersInjector<ChallengeLeaderboardPresenter> {
  @Override
  public void injectMembers(ChallengeLeaderboardPresenter instance) {
  }
}
