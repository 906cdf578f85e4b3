/*
 * Dagger member injector for JStyleActivityFactory, called on an instance that already exists.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class JStyleActivityFactory_MembersInjector implements MembersInjector<JStyleActivityFactory> {
  /**
   * The body is empty, so no members are injected and null is tolerated.
   */
  @Override
  public void injectMembers(JStyleActivityFactory instance) {
  }
}
