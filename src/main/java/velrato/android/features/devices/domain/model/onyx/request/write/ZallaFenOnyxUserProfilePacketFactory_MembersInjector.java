/*
 * Dagger member injection for ZallaFenOnyxUserProfilePacketFactory; no members are set.
 */
package velrato.android.features.devices.domain.model.onyx.request.write;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenOnyxUserProfilePacketFactory_MembersInjector implements MembersInjector<ZallaFenOnyxUserProfilePacketFactory> {
  /**
   * The empty body means the packet factory's state is never altered here, and null passes without
   * error.
   */
  @Override
  public void injectMembers(ZallaFenOnyxUserProfilePacketFactory instance) {
  }
}
