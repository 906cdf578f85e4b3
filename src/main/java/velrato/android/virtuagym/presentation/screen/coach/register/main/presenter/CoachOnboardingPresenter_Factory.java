/*
 * Dagger-generated factory for CoachOnboardingPresenter, annotated with scope and qualifier
 * metadata; its get() is the Provider method Dagger calls for this presenter binding.
 */
package velrato.android.virtuagym.presentation.screen.coach.register.main.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CoachOnboardingPresenter_Factory implements Factory<CoachOnboardingPresenter> {
  @Override
  public CoachOnboardingPresenter get() {
    new CoachOnboardingPresenter();
    throw null;
  }
}
