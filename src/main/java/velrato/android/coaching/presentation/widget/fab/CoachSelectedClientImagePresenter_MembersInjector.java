/*
 * Members injector for CoachSelectedClientImagePresenter whose injectMembers body is empty, so a
 * call leaves the passed instance unchanged.
 */
package velrato.android.coaching.presentation.widget.fab;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoachSelectedClientImagePresenter_MembersInjector implements MembersInjector<CoachSelectedClientImagePresenter> {
  /**
   * With no statements in the body, a null argument is never dereferenced and does not throw.
   */
  @Override
  public void injectMembers(CoachSelectedClientImagePresenter instance) {
  }
}
