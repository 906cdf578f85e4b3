package velrato.android.virtuagym.presentation.screen.ant.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for CoachAntSessionActivity; its injectMembers is empty (the components inject the fields themselves).
 */
@DaggerGenerated
@QualifierMetadata
public final class CoachAntSessionActivity_MembersInjector implements MembersInjector<CoachAntSessionActivity> {
  @Override
  public void injectMembers(CoachAntSessionActivity instance) {
  }
}
