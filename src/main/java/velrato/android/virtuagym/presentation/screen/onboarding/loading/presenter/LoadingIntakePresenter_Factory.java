package velrato.android.virtuagym.presentation.screen.onboarding.loading.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LoadingIntakePresenter; get builds a new instance and returns it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadingIntakePresenter_Factory implements Factory {
  @Override
  public final Object get() {
    // Each call returns a newly built presenter to its caller.
    return new LoadingIntakePresenter();
  }
}
