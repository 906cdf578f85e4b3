/*
 * Dagger members injector for TrainingDetailsOnboardingPresenter; injectMembers has an empty body,
 * so calling it leaves the given instance unchanged.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class TrainingDetailsOnboardingPresenter_MembersInjector implements MembersInjector<TrainingDetailsOnboardingPresenter> {
  @Override
  public void injectMembers(TrainingDetailsOnboardingPresenter instance) {
  }
}
