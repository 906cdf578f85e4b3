/*
 * Supplies the member-injection step for the metrics selector activity. The step assigns nothing,
 * so the activity keeps whatever state it already had.
 */
package velrato.android.features.progress.presentation.screen.selector.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressMetricsSelectorActivity_MembersInjector implements MembersInjector<ProgressMetricsSelectorActivity> {
  private ProgressMetricsSelectorActivity_MembersInjector() {
  }

  /**
   * Returns a new injector on every call, and no instance is shared.
   */
  public static MembersInjector<ProgressMetricsSelectorActivity> create() {
    return new ProgressMetricsSelectorActivity_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressMetricsSelectorActivity instance) {
  }
}
