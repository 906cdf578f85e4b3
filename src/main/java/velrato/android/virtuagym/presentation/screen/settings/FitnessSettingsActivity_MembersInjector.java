/*
 * Dagger members injector for FitnessSettingsActivity; the empty injectMembers body means
 * injecting an activity instance changes nothing in it.
 */
package velrato.android.virtuagym.presentation.screen.settings;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessSettingsActivity_MembersInjector implements MembersInjector<FitnessSettingsActivity> {
  @Override
  public void injectMembers(FitnessSettingsActivity instance) {
  }
}
