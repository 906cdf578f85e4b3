/*
 * Dagger members injector for ClubMemberInteractor. injectMembers leaves the instance it is given
 * as it is: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.clubmember;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubMemberInteractor_MembersInjector implements MembersInjector<ClubMemberInteractor> {
  @Override
  public void injectMembers(ClubMemberInteractor instance) {
  }
}
