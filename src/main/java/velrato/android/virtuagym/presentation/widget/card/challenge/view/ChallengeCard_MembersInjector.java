/*
 * Implements Dagger's members injector for ChallengeCard, but injectMembers has an empty body, so
 * a card passed to it is left exactly as it was.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeCard_MembersInjector implements MembersInjector<ChallengeCard> {
  @Override
  public void injectMembers(ChallengeCard instance) {
  }
}
