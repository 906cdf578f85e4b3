/*
 * Dagger MembersInjector for ClubGoalMapper whose injectMembers has an empty body and leaves the
 * supplied instance unmodified.
 */
package velrato.android.common.domain.model.clubgoal;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ClubGoalMapper_MembersInjector implements MembersInjector<ClubGoalMapper> {
  @Override
  public void injectMembers(ClubGoalMapper instance) {
  }
}
