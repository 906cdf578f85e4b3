/*
 * Dagger members injector for ClubRepository. injectMembers leaves the instance it gets unchanged:
 * it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.club;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubRepository_MembersInjector implements MembersInjector<ClubRepository> {
  @Override
  public void injectMembers(ClubRepository instance) {
  }
}
