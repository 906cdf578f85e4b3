/*
 * Supplies member injection for ZallaFenGoForwardReminderInteractor, which has no members to
 * inject.
 */
package velrato.android.features.devices.domain.model.jstyle.device.go.reminder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ZallaFenGoForwardReminderInteractor_MembersInjector implements MembersInjector<ZallaFenGoForwardReminderInteractor> {
  /**
   * The body is empty, so the instance is left unchanged and a null argument raises nothing.
   */
  @Override
  public void injectMembers(ZallaFenGoForwardReminderInteractor instance) {
  }
}
