/*
 * Members injector for the CoachSelectedClientBottomBar widget whose injectMembers body is empty,
 * so a call leaves the instance unchanged.
 */
package velrato.android.coaching.presentation.widget.bottombar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachSelectedClientBottomBar_MembersInjector implements MembersInjector<CoachSelectedClientBottomBar> {
  /**
   * With no statements in the body, a null argument is never dereferenced and does not throw.
   */
  @Override
  public void injectMembers(CoachSelectedClientBottomBar instance) {
  }
}
