/*
 * Dagger factory bound to CoachClientGoalInteractor, taking no provider inputs because the
 * interactor's constructor has no parameters.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.goal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CoachClientGoalInteractor_Factory implements Factory<CoachClientGoalInteractor> {
  @Override
  public CoachClientGoalInteractor get() {
    // Each call constructs a fresh interactor; nothing is cached between calls.
    new CoachClientGoalInteractor();
    throw null;
  }
}
