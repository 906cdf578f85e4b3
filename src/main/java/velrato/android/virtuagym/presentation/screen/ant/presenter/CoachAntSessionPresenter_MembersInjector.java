package velrato.android.virtuagym.presentation.screen.ant.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for CoachAntSessionPresenter; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class CoachAntSessionPresenter_MembersInjector implements MembersInjector<CoachAntSessionPresenter> {
  @Override
  public void injectMembers(CoachAntSessionPresenter instance) {
  }
}
