/*
 * Dagger-generated members injector for CoachOnboardingActivity; injectMembers is empty, so the
 * activity receives no field injection from this class.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachOnboardingActivity_MembersInjector implements MembersInjector<CoachOnboardingActivity> {
  @Override
  public void injectMembers(CoachOnboardingActivity instance) {
  }
}
