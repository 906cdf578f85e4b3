/*
 * Supplies the member-injection step for the logging presenter. The step sets no fields, so a
 * presenter passed to it is left unchanged.
 */
package velrato.android.features.progress.presentation.screen.log.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressLoggingPresenter_MembersInjector implements MembersInjector<ProgressLoggingPresenter> {
  private ProgressLoggingPresenter_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressLoggingPresenter> create() {
    return new ProgressLoggingPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressLoggingPresenter instance) {
  }
}
