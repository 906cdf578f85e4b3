/*
 * Supplies InbodyClassicController to Dagger through the Factory interface; the empty metadata
 * means no qualifier and no scope.
 */
package velrato.android.features.devices.domain.model.inbody;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InbodyClassicController_Factory implements Factory {
  /**
   * No scope is declared, so every call yields a separate, unshared object.
   */
  @Override
  public final Object get() {
    // Constructs the instance and returns it.
    return new InbodyClassicController();
  }
}
