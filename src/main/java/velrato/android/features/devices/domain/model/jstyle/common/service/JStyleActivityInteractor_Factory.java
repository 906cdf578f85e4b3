/*
 * Supplies JStyleActivityInteractor to Dagger through Factory, unqualified and unscoped, using the
 * no-argument constructor.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JStyleActivityInteractor_Factory implements Factory {
  /**
   * No scope is declared, so every request receives a new interactor.
   */
  @Override
  public final Object get() {
    // Constructs the instance and returns it.
    return new JStyleActivityInteractor();
  }
}
