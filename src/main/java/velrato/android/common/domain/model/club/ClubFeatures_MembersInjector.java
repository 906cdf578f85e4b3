/*
 * Dagger MembersInjector for ClubFeatures whose injectMembers leaves the passed instance
 * untouched, setting no fields and calling no methods.
 */
package velrato.android.common.domain.model.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubFeatures_MembersInjector implements MembersInjector<ClubFeatures> {
  @Override
  public void injectMembers(ClubFeatures instance) {
  }
}
