package velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TalraVexPresenter; as shown, get builds an instance and then throws instead
 * of returning it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TalraVexPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new TalraVexPresenter();
    // Throwing null raises a NullPointerException, so get never returns a value to its caller.
    throw null;
  }
}
