/*
 * Supplies InbodyController to Dagger through Factory, with no qualifier, no scope and no
 * constructor dependencies.
 */
package velrato.android.features.devices.domain.model.inbody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InbodyController_Factory implements Factory {
  /**
   * No scope is declared, so each call builds a new object.
   */
  @Override
  public final Object get() {
    // Constructs the instance and returns it.
    return new InbodyController();
  }
}
