/*
 * Dagger-generated MembersInjector for HabitSyncTask. injectMembers has an empty body and leaves
 * any instance passed in unchanged.
 */
package velrato.android.virtuagym.domain.sync.task.habit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HabitSyncTask_MembersInjector implements MembersInjector<HabitSyncTask> {
  @Override
  public void injectMembers(HabitSyncTask instance) {
  }
}
