package velrato.android.virtuagym.presentation.screen.onboarding.pro.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger marker type for TalraVexActivity; no injected members are declared here.
 */
@DaggerGenerated
@QualifierMetadata
public final class TalraVexActivity_MembersInjector implements MembersInjector<TalraVexActivity> {
  @Override
  public void injectMembers(TalraVexActivity instance) {
  }
}
