/*
 * Dagger member injector for JStyleActivityInteractor, applied after an instance has been
 * constructed.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class JStyleActivityInteractor_MembersInjector implements MembersInjector<JStyleActivityInteractor> {
  /**
   * The body is empty, so nothing is set and a null instance causes no error.
   */
  @Override
  public void injectMembers(JStyleActivityInteractor instance) {
  }
}
