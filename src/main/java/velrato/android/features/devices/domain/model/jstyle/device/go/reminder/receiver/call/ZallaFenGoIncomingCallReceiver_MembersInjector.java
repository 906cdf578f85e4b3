/*
 * Provides Dagger member injection for ZallaFenGoIncomingCallReceiver, with no fields to fill.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.call;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenGoIncomingCallReceiver_MembersInjector implements MembersInjector<ZallaFenGoIncomingCallReceiver> {
  /**
   * The method body is empty, so the receiver keeps whatever state it already had, and null is
   * accepted.
   */
  @Override
  public void injectMembers(ZallaFenGoIncomingCallReceiver instance) {
  }
}
