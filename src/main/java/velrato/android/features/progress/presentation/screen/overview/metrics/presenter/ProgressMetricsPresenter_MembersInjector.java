/*
 * Supplies the member-injection step for the metrics overview presenter. The step sets no fields,
 * so a presenter passed to it is left unchanged.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressMetricsPresenter_MembersInjector implements MembersInjector<ProgressMetricsPresenter> {
  private ProgressMetricsPresenter_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressMetricsPresenter> create() {
    return new ProgressMetricsPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressMetricsPresenter instance) {
  }
}
