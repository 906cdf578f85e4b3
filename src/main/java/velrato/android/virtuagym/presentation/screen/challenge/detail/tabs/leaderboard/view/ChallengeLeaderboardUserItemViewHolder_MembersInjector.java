/*
 * Dagger members injector for the leaderboard user row's view holder. injectMembers has an empty
 * body, so no fields are assigned and any instance passed, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.tabs.leaderboard.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeLeaderboardUserItemViewHolder_MembersInjector implements MembersInjector<ChallengeLeaderboardUserItemViewHolder> {
  @Override
  public void injectMembers(ChallengeLeaderboardUserItemViewHolder instance) {
  }
}
