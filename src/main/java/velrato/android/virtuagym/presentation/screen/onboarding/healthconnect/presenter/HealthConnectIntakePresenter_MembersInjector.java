/*
 * Implements Dagger member injection for HealthConnectIntakePresenter with an empty injectMembers,
 * so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnectIntakePresenter_MembersInjector implements MembersInjector<HealthConnectIntakePresenter> {
  @Override
  public void injectMembers(HealthConnectIntakePresenter instance) {
  }
}
