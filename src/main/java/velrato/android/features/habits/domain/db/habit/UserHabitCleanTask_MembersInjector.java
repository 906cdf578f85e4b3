/*
 * Implements Dagger's MembersInjector for UserHabitCleanTask; injectMembers has an empty body and
 * assigns no fields on the task it receives.
 */
package velrato.android.features.habits.domain.db.habit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class UserHabitCleanTask_MembersInjector implements MembersInjector<UserHabitCleanTask> {
  @Override
  public void injectMembers(UserHabitCleanTask instance) {
  }
}
