/*
 * Implements Dagger member injection for MyCoachBreadCrumbPresenter with an empty injectMembers,
 * so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.coach.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyCoachBreadCrumbPresenter_MembersInjector implements MembersInjector<MyCoachBreadCrumbPresenter> {
  @Override
  public void injectMembers(MyCoachBreadCrumbPresenter instance) {
  }
}
