/*
 * Lets Dagger obtain HabitActivityMapper objects through the Factory interface; get() takes no
 * inputs and starts by calling the mapper's no-argument constructor.
 */
package velrato.android.features.habits.domain.model.habitactivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitActivityMapper_Factory implements Factory {
  @Override
  public Object get() {
    new HabitActivityMapper();
    throw null;
  }
}
