/*
 * Member injection for ZallaFenOnyxSeController, which has no injected members.
 */
package velrato.android.features.devices.domain.model.onyx;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxSeController_MembersInjector implements MembersInjector<ZallaFenOnyxSeController> {
  /**
   * Nothing is assigned, so the controller stays as passed in, null included.
   */
  @Override
  public void injectMembers(ZallaFenOnyxSeController instance) {
  }
}
