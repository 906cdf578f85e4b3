/*
 * Dagger members injector for the overview interactor. injectMembers has an empty body, so it
 * assigns no fields and leaves the passed instance unchanged, even when null.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeOverviewRetrieveInteractor_MembersInjector implements MembersInjector<ChallengeOverviewRetrieveInteractor> {
  @Override
  public void injectMembers(ChallengeOverviewRetrieveInteractor instance) {
  }
}
