/*
 * Dagger members injector for CoachClientPlanPresenter with no providers, as the presenter has no
 * injected fields.
 */
package velrato.android.virtuagym.presentation.screen.coach.client.plan.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CoachClientPlanPresenter_MembersInjector implements MembersInjector<CoachClientPlanPresenter> {
  /**
   * Assigns nothing, leaving the presenter as it was passed in.
   */
  @Override
  public void injectMembers(CoachClientPlanPresenter instance) {
  }
}
