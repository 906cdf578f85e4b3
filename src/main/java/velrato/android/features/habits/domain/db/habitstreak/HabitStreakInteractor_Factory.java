/*
 * Lets Dagger obtain HabitStreakInteractor objects through the Factory interface; get() takes no
 * inputs and starts by calling the interactor's no-argument constructor.
 */
package velrato.android.features.habits.domain.db.habitstreak;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitStreakInteractor_Factory implements Factory {
  @Override
  public Object get() {
    new HabitStreakInteractor();
    throw null;
  }
}
