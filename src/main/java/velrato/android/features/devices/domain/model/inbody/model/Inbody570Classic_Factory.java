/*
 * Factory that Dagger uses to obtain Inbody570Classic; the empty annotations declare no qualifier,
 * no scope and no dependencies.
 */
package velrato.android.features.devices.domain.model.inbody.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class Inbody570Classic_Factory implements Factory {
  /**
   * Takes no arguments, because the constructor it calls needs none.
   */
  @Override
  public final Object get() {
    new Inbody570Classic();
    // Constructs the instance but never returns it.
    throw null;
  }
}
