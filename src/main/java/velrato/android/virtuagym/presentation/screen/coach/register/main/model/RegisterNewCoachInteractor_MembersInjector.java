/*
 * Dagger-generated members injector for RegisterNewCoachInteractor; injectMembers has an empty
 * body, so it injects no fields and leaves the instance unchanged.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RegisterNewCoachInteractor_MembersInjector implements MembersInjector<RegisterNewCoachInteractor> {
  @Override
  public void injectMembers(RegisterNewCoachInteractor instance) {
  }
}
