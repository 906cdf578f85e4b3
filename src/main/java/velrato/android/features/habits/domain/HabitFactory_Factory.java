/*
 * Dagger factory for HabitFactory; get() calls HabitFactory's no-argument constructor and supplies
 * no dependencies, since this factory has no providers or fields.
 */
package velrato.android.features.habits.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HabitFactory_Factory implements Factory {
  @Override
  public final Object get() {
    new HabitFactory();
    throw null;
  }
}
