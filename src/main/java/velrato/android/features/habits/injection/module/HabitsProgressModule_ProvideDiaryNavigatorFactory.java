/*
 * A Dagger factory for the diary navigator binding of the habits progress module; its get method
 * never returns a value, because its only statement throws.
 */
package velrato.android.features.habits.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitsProgressModule_ProvideDiaryNavigatorFactory implements Factory {
  // Always fails with a NullPointerException.
  @Override
  public final Object get() {
    throw null;
  }
}
