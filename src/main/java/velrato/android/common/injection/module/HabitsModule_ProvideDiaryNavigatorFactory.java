/*
 * A Dagger Factory with Dagger's scope and qualifier metadata annotations; its get method never
 * returns a value and always throws.
 */
package velrato.android.common.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HabitsModule_ProvideDiaryNavigatorFactory implements Factory
{
  @Override
  public final Object get() {
    throw null;
  }
}
