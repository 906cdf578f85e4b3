/*
 * Implements Dagger member injection for GenderIntakeFragment with an empty injectMembers, so any
 * instance passed in, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.gender.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class GenderIntakeFragment_MembersInjector implements MembersInjector<GenderIntakeFragment> {
  @Override
  public void injectMembers(GenderIntakeFragment instance) {
  }
}
