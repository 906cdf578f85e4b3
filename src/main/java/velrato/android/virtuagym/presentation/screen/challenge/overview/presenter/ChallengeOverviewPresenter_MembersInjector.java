/*
 * Dagger members injector for the overview presenter. injectMembers has an empty body: no fields
 * are set, and any instance passed, null included, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.challenge.overview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ChallengeOverviewPresenter_MembersInjector implements MembersInjector<ChallengeOverviewPresenter> {
  @Override
  public void injectMembers(ChallengeOverviewPresenter instance) {
  }
}
