/*
 * Dagger member injector for ZallaFenGoController, called on an instance that has already been
 * built.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ZallaFenGoController_MembersInjector implements MembersInjector<ZallaFenGoController> {
  /**
   * The body is empty, so nothing is injected and a null instance causes no error.
   */
  @Override
  public void injectMembers(ZallaFenGoController instance) {
  }
}
