/*
 * Implements Dagger member injection for ChallengeCardModel: the empty injectMembers assigns
 * nothing and never touches its argument, so null is tolerated.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeCardModel_MembersInjector implements MembersInjector<ChallengeCardModel> {
  @Override
  public void injectMembers(ChallengeCardModel instance) {
  }
}
