/*
 * Dagger members injector for ClubGoalRepository. injectMembers leaves the instance it gets
 * unchanged: it sets no fields and calls no methods.
 */
package velrato.android.common.domain.db.clubgoal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ClubGoalRepository_MembersInjector implements MembersInjector<ClubGoalRepository> {
  @Override
  public void injectMembers(ClubGoalRepository instance) {
  }
}
