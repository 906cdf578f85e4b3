/*
 * Member injector for ZallaFenGoReminderSettingsInteractor that has nothing to set on the
 * instance.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenGoReminderSettingsInteractor_MembersInjector implements MembersInjector<ZallaFenGoReminderSettingsInteractor> {
  /**
   * Nothing is written to the instance, so calling this before or after construction work changes
   * nothing.
   */
  @Override
  public void injectMembers(ZallaFenGoReminderSettingsInteractor instance) {
  }
}
