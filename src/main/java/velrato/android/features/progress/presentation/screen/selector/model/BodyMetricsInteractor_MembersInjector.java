/*
 * Supplies the member-injection step for the body-metrics interactor. The step sets no fields, so
 * the interactor comes back as it went in.
 */
package velrato.android.features.progress.presentation.screen.selector.model;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class BodyMetricsInteractor_MembersInjector implements MembersInjector<BodyMetricsInteractor> {
  private BodyMetricsInteractor_MembersInjector() {
  }

  /**
   * Returns a new injector on every call.
   */
  public static MembersInjector<BodyMetricsInteractor> create() {
    return new BodyMetricsInteractor_MembersInjector();
  }

  @Override
  public void injectMembers(BodyMetricsInteractor instance) {
  }
}
