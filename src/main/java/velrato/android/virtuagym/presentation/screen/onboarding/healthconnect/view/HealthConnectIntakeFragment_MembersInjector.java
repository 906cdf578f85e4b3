/*
 * Dagger members injector for HealthConnectIntakeFragment; its injectMembers body is empty, so a
 * call leaves the given fragment exactly as it was passed.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.healthconnect.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HealthConnectIntakeFragment_MembersInjector implements MembersInjector<HealthConnectIntakeFragment> {
  @Override
  public void injectMembers(HealthConnectIntakeFragment instance) {
  }
}
