/*
 * Dagger member injector for ZallaFenGoIncomingNotificationListenerService that injects nothing
 * into it.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder.receiver.notification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenGoIncomingNotificationListenerService_MembersInjector implements MembersInjector<ZallaFenGoIncomingNotificationListenerService> {
  /**
   * No statements run here, so the service instance is untouched and a null argument does not
   * fail.
   */
  @Override
  public void injectMembers(ZallaFenGoIncomingNotificationListenerService instance) {
  }
}
