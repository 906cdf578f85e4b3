/*
 * Dagger members injector for ClubFeatureRepository. injectMembers leaves the instance it is given
 * as it is: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.clubfeatures;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubFeatureRepository_MembersInjector implements MembersInjector<ClubFeatureRepository> {
  @Override
  public void injectMembers(ClubFeatureRepository instance) {
  }
}
