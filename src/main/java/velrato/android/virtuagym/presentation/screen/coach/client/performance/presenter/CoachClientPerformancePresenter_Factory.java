/*
 * Dagger factory bound to CoachClientPerformancePresenter; it takes no provider inputs because the
 * presenter's constructor has no parameters at all.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CoachClientPerformancePresenter_Factory implements Factory<CoachClientPerformancePresenter> {
  @Override
  public CoachClientPerformancePresenter get() {
    // A new presenter is constructed on every call, and nothing is cached or shared between calls.
    new CoachClientPerformancePresenter();
    throw null;
  }
}
