/*
 * Dagger members injector for ClubMemberRepository. injectMembers leaves the instance it is given
 * as it is: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubMemberRepository_MembersInjector implements MembersInjector<ClubMemberRepository> {
  @Override
  public void injectMembers(ClubMemberRepository instance) {
  }
}
