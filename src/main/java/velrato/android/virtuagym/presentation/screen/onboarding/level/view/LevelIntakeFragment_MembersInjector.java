/*
 * Dagger members injector for LevelIntakeFragment; injectMembers has an empty body, so calling it
 * changes nothing on the fragment passed in.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.level.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class LevelIntakeFragment_MembersInjector implements MembersInjector<LevelIntakeFragment> {
  @Override
  public void injectMembers(LevelIntakeFragment instance) {
  }
}
