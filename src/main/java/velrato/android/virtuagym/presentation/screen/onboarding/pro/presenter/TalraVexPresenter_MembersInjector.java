package velrato.android.virtuagym.presentation.screen.onboarding.pro.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger marker type for TalraVexPresenter; no injected members are declared here.
 */
@DaggerGenerated
@QualifierMetadata
public final class TalraVexPresenter_MembersInjector implements MembersInjector<TalraVexPresenter> {
  @Override
  public void injectMembers(TalraVexPresenter instance) {
  }
}
