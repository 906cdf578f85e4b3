/*
 * Supplies the member-injection step for the metrics selector presenter. The step sets no fields,
 * so a presenter passed to it is left unchanged.
 */
package velrato.android.features.progress.presentation.screen.selector.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgressMetricsSelectorPresenter_MembersInjector implements MembersInjector<ProgressMetricsSelectorPresenter> {
  private ProgressMetricsSelectorPresenter_MembersInjector() {
  }

  /**
   * Returns a new injector on every call, and no instance is shared.
   */
  public static MembersInjector<ProgressMetricsSelectorPresenter> create() {
    return new ProgressMetricsSelectorPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(ProgressMetricsSelectorPresenter instance) {
  }
}
