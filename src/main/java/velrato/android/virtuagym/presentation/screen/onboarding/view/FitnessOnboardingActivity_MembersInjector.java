/*
 * Dagger members injector for FitnessOnboardingActivity; its injectMembers body is empty, so the
 * activity it receives is left exactly as passed.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FitnessOnboardingActivity_MembersInjector implements MembersInjector<FitnessOnboardingActivity> {
  @Override
  public void injectMembers(FitnessOnboardingActivity instance) {
  }
}
