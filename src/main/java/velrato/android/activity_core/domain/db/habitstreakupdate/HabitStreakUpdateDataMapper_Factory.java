/*
 * Dagger factory whose get returns a new HabitStreakUpdateDataMapper on every call. The static
 * initializer of the nested holder constructs one factory, and it runs once, when the holder class
 * is first initialized.
 */
package velrato.android.activity_core.domain.db.habitstreakupdate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HabitStreakUpdateDataMapper_Factory implements Factory {
  @Override
  public final Object get() {
    return new HabitStreakUpdateDataMapper();
  }

  public static final class InstanceHolder {
    static {
      new HabitStreakUpdateDataMapper_Factory();
    }
  }
}
