/*
 * Dagger member injector for PacketReceiver, called on an instance after construction.
 */
package velrato.android.features.devices.domain.model.jstyle.common.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PacketReceiver_MembersInjector implements MembersInjector<PacketReceiver> {
  /**
   * The body is empty, so the instance is left unchanged, even when it is null.
   */
  @Override
  public void injectMembers(PacketReceiver instance) {
  }
}
