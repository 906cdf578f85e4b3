/*
 * Implements Dagger member injection for ChallengeCardPresenter through an injectMembers with no
 * statements, so the presenter is left as it is and null is tolerated.
 */
package velrato.android.virtuagym.presentation.widget.card.challenge.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeCardPresenter_MembersInjector implements MembersInjector<ChallengeCardPresenter> {
  @Override
  public void injectMembers(ChallengeCardPresenter instance) {
  }
}
