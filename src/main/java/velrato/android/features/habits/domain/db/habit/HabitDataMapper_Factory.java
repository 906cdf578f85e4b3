/*
 * Supplies HabitDataMapper objects through Dagger's Factory interface; get() calls the no-argument
 * constructor on every call, so each caller receives its own mapper and none is shared.
 */
package velrato.android.features.habits.domain.db.habit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitDataMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new HabitDataMapper();
  }

  public static final class InstanceHolder {
    static {
      new HabitDataMapper_Factory();
    }
  }
}
