/*
 * Dagger factory bound to CoachClientPlanPresenter, taking no provider inputs because the
 * presenter has a no-argument constructor.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class CoachClientPlanPresenter_Factory implements Factory<CoachClientPlanPresenter> {
  @Override
  public CoachClientPlanPresenter get() {
    // Each call builds a fresh presenter, with no caching between calls.
    new CoachClientPlanPresenter();
    throw null;
  }
}
