/*
 * Dagger members injector for the ChallengeExploreCard view, with nothing to inject.
 */
package velrato.android.virtuagym.presentation.widget.card.explore.challenge.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeExploreCard_MembersInjector implements MembersInjector<ChallengeExploreCard> {
  /**
   * Performs no field injection; the given card is left unchanged, whatever its state.
   */
  @Override
  public void injectMembers(ChallengeExploreCard instance) {
  }
}
