/*
 * Dagger members injector for WeightIntakeFragment; injectMembers has an empty body, so the
 * fragment passed to it comes out unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.weight.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class WeightIntakeFragment_MembersInjector implements MembersInjector<WeightIntakeFragment> {
  @Override
  public void injectMembers(WeightIntakeFragment instance) {
  }
}
