/*
 * Dagger members injector for FitnessClubPrefsDataMapper whose injectMembers body is empty, so
 * passing any instance, even null, changes nothing.
 */
package velrato.android.virtuagym.domain.prefs;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FitnessClubPrefsDataMapper_MembersInjector implements MembersInjector<FitnessClubPrefsDataMapper> {
  @Override
  public void injectMembers(FitnessClubPrefsDataMapper instance) {
  }
}
