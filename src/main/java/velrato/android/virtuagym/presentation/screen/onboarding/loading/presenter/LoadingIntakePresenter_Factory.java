package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LoadingIntakePresenter; as shown, get builds an instance and then throws
 * instead of returning it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadingIntakePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new LoadingIntakePresenter();
    // Throwing null raises a NullPointerException, so get never returns a value to its caller.
    throw null;
  }
}
