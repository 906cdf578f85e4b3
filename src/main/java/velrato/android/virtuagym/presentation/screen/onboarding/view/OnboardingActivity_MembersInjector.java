/*
 * Dagger members injector for OnboardingActivity; injectMembers contains no statements, so calling
 * it sets nothing on the given activity.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  @Override
  public void injectMembers(OnboardingActivity instance) {
  }
}
