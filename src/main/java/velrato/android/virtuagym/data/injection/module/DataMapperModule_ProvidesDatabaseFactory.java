/*
 * Dagger Factory whose get always ends in a NullPointerException, so it supplies no instance.
 */
package velrato.android.virtuagym.data.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataMapperModule_ProvidesDatabaseFactory implements
        Factory {
  /**
   * Implements raw Factory, so get returns Object.
   */
  @Override
  public final Object get() {
    throw null;
  }
}
