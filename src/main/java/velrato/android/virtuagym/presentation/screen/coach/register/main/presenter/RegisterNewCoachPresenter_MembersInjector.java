/*
 * Dagger-generated members injector for RegisterNewCoachPresenter; injectMembers does nothing, so
 * no fields are set on the presenter passed to it.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterNewCoachPresenter_MembersInjector implements MembersInjector<RegisterNewCoachPresenter> {
  @Override
  public void injectMembers(RegisterNewCoachPresenter instance) {
  }
}
