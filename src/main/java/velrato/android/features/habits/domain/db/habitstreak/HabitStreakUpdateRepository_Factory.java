/*
 * Supplies HabitStreakUpdateRepository objects through Dagger's Factory interface, building a new
 * one on each get() call. The nested InstanceHolder constructs one factory in its static
 * initializer, which runs once, when that class is first initialized.
 */
package velrato.android.features.habits.domain.db.habitstreak;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitStreakUpdateRepository_Factory implements Factory {
  @Override
  public Object get() {
    return new HabitStreakUpdateRepository();
  }

  public static final class InstanceHolder {
    static {
      new HabitStreakUpdateRepository_Factory();
    }
  }
}
