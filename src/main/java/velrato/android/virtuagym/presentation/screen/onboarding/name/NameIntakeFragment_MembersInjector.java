/*
 * Dagger members injector for NameIntakeFragment; injectMembers does no work, so the fragment
 * handed to it stays as it was.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.name;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NameIntakeFragment_MembersInjector implements MembersInjector<NameIntakeFragment> {
  @Override
  public void injectMembers(NameIntakeFragment instance) {
  }
}
