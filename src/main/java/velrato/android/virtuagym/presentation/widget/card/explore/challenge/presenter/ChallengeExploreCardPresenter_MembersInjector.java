/*
 * Dagger members injector for ChallengeExploreCardPresenter, which has no injectable fields.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeExploreCardPresenter_MembersInjector implements MembersInjector<ChallengeExploreCardPresenter> {
  /**
   * The body is empty, so the passed instance is left exactly as it was.
   */
  @Override
  public void injectMembers(ChallengeExploreCardPresenter instance) {
  }
}
