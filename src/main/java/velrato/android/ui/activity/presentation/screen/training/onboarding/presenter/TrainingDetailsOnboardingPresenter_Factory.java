/*
 * Dagger factory for TrainingDetailsOnboardingPresenter: get() builds one with the no-argument
 * constructor and then throws a NullPointerException instead of returning it.
 */
package velrato.android.ui.activity.presentation.screen.training.onboarding.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrainingDetailsOnboardingPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new TrainingDetailsOnboardingPresenter();
    throw null;
  }
}
