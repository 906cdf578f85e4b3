/*
 * Dagger members injector for ClubDataMapper. injectMembers leaves the instance it gets unchanged:
 * it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubDataMapper_MembersInjector implements MembersInjector<ClubDataMapper> {
  @Override
  public void injectMembers(ClubDataMapper instance) {
  }
}
