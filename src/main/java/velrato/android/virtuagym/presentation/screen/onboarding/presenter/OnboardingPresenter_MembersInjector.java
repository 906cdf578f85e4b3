/*
 * Dagger members injector for OnboardingPresenter; injectMembers has no statements, so a call
 * leaves the given presenter unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OnboardingPresenter_MembersInjector implements MembersInjector<OnboardingPresenter> {
  @Override
  public void injectMembers(OnboardingPresenter instance) {
  }
}
