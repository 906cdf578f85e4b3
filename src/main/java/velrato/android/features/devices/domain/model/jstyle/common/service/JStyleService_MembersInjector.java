/*
 * Dagger member injector for JStyleService; it is called on an existing instance rather than
 * creating one.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class JStyleService_MembersInjector implements MembersInjector<JStyleService> {
  /**
   * The body is empty, so no members are injected and null is accepted.
   */
  @Override
  public void injectMembers(JStyleService instance) {
  }
}
