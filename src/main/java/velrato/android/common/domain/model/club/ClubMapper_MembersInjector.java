/*
 * Dagger MembersInjector for ClubMapper; injectMembers performs no work on the given instance,
 * injecting no fields or methods.
 */
package velrato.android.common.domain.model.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubMapper_MembersInjector implements MembersInjector<ClubMapper> {
  @Override
  public void injectMembers(ClubMapper instance) {
  }
}
