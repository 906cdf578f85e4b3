/*
 * Lets Dagger obtain UserHabitCleanTask objects through the Factory interface; get() takes no
 * inputs and starts by calling the task's no-argument constructor.
 */
package velrato.android.features.habits.domain.db.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserHabitCleanTask_Factory implements Factory {
  @Override
  public Object get() {
    new UserHabitCleanTask();
    throw null;
  }
}
