/*
 * Dagger members injector for ReplaceClubGoalsForClub. injectMembers leaves the instance it is
 * given as it is: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.clubgoal.operation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReplaceClubGoalsForClub_MembersInjector implements MembersInjector<ReplaceClubGoalsForClub> {
  @Override
  public void injectMembers(ReplaceClubGoalsForClub instance) {
  }
}
