/*
 * Dagger members injector for ReplaceClubFeaturesForClubs. injectMembers leaves the instance it is
 * given as it is: it sets no fields and calls no methods on it.
 */
package velrato.android.common.domain.db.clubfeatures.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceClubFeaturesForClubs_MembersInjector implements MembersInjector<ReplaceClubFeaturesForClubs> {
  @Override
  public void injectMembers(ReplaceClubFeaturesForClubs instance) {
  }
}
