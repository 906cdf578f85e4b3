/*
 * Dagger members injector for CoachClientGoalInteractor with no providers, as the interactor has
 * no injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.goal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientGoalInteractor_MembersInjector implements MembersInjector<CoachClientGoalInteractor> {
  /**
   * Performs no assignments, leaving the interactor as it was passed in.
   */
  @Override
  public void injectMembers(CoachClientGoalInteractor instance) {
  }
}
