/*
 * Dagger members injector for CoachClientPerformanceFragment; it has no providers since the
 * fragment gets no field injection from it.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.performance.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientPerformanceFragment_MembersInjector implements MembersInjector<CoachClientPerformanceFragment> {
  /**
   * Empty body, so the fragment passed in stays untouched.
   */
  @Override
  public void injectMembers(CoachClientPerformanceFragment instance) {
  }
}
