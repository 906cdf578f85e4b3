/*
 * Supplies the member-injection step for the metrics overview fragment. The step sets no fields,
 * so the fragment keeps whatever state it already had.
 */
package velrato.android.features.progress.presentation.screen.overview.metrics.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressMetricsFragment_MembersInjector implements MembersInjector<ProgressMetricsFragment> {
  private ProgressMetricsFragment_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<ProgressMetricsFragment> create() {
    return new ProgressMetricsFragment_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressMetricsFragment instance) {
  }
}
