/*
 * Dagger members injector for HeightIntakeFragment; injectMembers has no statements, so calling it
 * sets no field on the fragment it receives.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.height.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class HeightIntakeFragment_MembersInjector implements MembersInjector<HeightIntakeFragment> {
  @Override
  public void injectMembers(HeightIntakeFragment instance) {
  }
}
