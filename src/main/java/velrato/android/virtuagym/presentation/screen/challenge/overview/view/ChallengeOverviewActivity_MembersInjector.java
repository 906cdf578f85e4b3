/*
 * Dagger members injector for the challenge overview activity. injectMembers has an empty body, so
 * it sets no fields and any instance passed stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeOverviewActivity_MembersInjector implements MembersInjector<ChallengeOverviewActivity> {
  @Override
  public void injectMembers(ChallengeOverviewActivity instance) {
  }
}
