/*
 * Dagger members injector for CoachOverviewPresenter; injectMembers has an empty body, so calling
 * it sets nothing on the instance.
 */
package velrato.android.virtuagym.presentation.screen.solranix.coachoverview.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachOverviewPresenter_MembersInjector implements MembersInjector<CoachOverviewPresenter> {
  @Override
  public void injectMembers(CoachOverviewPresenter instance) {
  }
}
