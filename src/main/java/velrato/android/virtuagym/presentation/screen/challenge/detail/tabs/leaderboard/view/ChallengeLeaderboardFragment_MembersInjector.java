/*
 * Dagger members injector for the leaderboard fragment. injectMembers has an empty body: it sets
 * no fields, and calling it on any instance, null included, does nothing.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeLeaderboardFragment_MembersInjector implements MembersInjector<ChallengeLeaderboardFragment> {
  @Override
  public void injectMembers(ChallengeLeaderboardFragment instance) {
  }
}
