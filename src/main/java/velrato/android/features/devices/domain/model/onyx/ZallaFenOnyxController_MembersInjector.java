/*
 * Member injection for ZallaFenOnyxController, which has no injected members.
 */
package velrato.android.features.devices.domain.model.onyx;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxController_MembersInjector implements MembersInjector<ZallaFenOnyxController> {
  /**
   * An empty body leaves the controller unchanged and tolerates null.
   */
  @Override
  public void injectMembers(ZallaFenOnyxController instance) {
  }
}
