package velrato.android.virtuagym.presentation.screen.onboarding.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for OnboardingPresenter; get builds an instance and returns it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnboardingPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // The newly built presenter is returned to its caller.
    return new OnboardingPresenter();
  }
}
