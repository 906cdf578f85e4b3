/*
 * Dagger MembersInjector for CoachClubSwitcher; injectMembers has an empty body, so an instance
 * passed through it stays as its constructor left it.
 */
package velrato.android.virtuagym.domain.coach;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoachClubSwitcher_MembersInjector implements MembersInjector<CoachClubSwitcher> {
  @Override
  public void injectMembers(CoachClubSwitcher instance) {
  }
}
