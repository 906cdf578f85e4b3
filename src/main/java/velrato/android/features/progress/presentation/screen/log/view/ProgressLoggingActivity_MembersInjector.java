/*
 * Supplies the member-injection step for the progress logging activity. The step assigns nothing,
 * so the activity keeps whatever state it already had.
 */
package velrato.android.features.progress.presentation.screen.log.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressLoggingActivity_MembersInjector implements MembersInjector<ProgressLoggingActivity> {
  private ProgressLoggingActivity_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressLoggingActivity> create() {
    return new ProgressLoggingActivity_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressLoggingActivity instance) {
  }
}
