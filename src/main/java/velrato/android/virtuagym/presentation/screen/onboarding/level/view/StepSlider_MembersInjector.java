/*
 * Dagger members injector for StepSlider; injectMembers is empty, so it assigns nothing to the
 * slider it is given.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.level.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StepSlider_MembersInjector implements MembersInjector<StepSlider> {
  @Override
  public void injectMembers(StepSlider instance) {
  }
}
