/*
 * Implements Dagger member injection for OpenBluetoothDeviceSettingsPresenter with an empty
 * injectMembers, so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OpenBluetoothDeviceSettingsPresenter_MembersInjector implements MembersInjector<OpenBluetoothDeviceSettingsPresenter> {
  @Override
  public void injectMembers(OpenBluetoothDeviceSettingsPresenter instance) {
  }
}
