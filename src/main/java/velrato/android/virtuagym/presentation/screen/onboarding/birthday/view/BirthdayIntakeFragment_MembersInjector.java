/*
 * Implements Dagger member injection for BirthdayIntakeFragment with an empty injectMembers, so
 * any instance passed in, even null, stays unchanged.
 */
package velrato.android.virtuagym.presentation.screen.onboarding.birthday.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BirthdayIntakeFragment_MembersInjector implements MembersInjector<BirthdayIntakeFragment> {
  @Override
  public void injectMembers(BirthdayIntakeFragment instance) {
  }
}
