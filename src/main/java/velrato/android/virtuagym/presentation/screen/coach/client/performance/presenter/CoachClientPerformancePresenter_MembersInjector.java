/*
 * Dagger members injector for CoachClientPerformancePresenter that holds no providers, because the
 * presenter has no injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientPerformancePresenter_MembersInjector implements MembersInjector<CoachClientPerformancePresenter> {
  /**
   * Does nothing, so calling it leaves the presenter's state exactly as it was.
   */
  @Override
  public void injectMembers(CoachClientPerformancePresenter instance) {
  }
}
