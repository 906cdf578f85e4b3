/*
 * Supplies the member-injection step for the logging interactor. The step sets no fields, so an
 * interactor passed to it is left unchanged.
 */
package velrato.android.features.progress.presentation.screen.log.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressLoggingInteractor_MembersInjector implements MembersInjector<ProgressLoggingInteractor> {
  private ProgressLoggingInteractor_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressLoggingInteractor> create() {
    return new ProgressLoggingInteractor_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressLoggingInteractor instance) {
  }
}
