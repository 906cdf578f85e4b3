/*
 * Dagger members injector for the challenge detail activity. injectMembers has an empty body, so
 * it sets no fields and any instance passed stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.detail.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeDetailActivity_MembersInjector implements MembersInjector<ChallengeDetailActivity> {
  @Override
  public void injectMembers(ChallengeDetailActivity instance) {
  }
}
