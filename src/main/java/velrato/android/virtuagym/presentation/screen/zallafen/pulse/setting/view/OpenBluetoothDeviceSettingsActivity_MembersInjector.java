/*
 * Implements Dagger member injection for OpenBluetoothDeviceSettingsActivity with an empty
 * injectMembers, so any instance passed in, even null, is left unchanged.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OpenBluetoothDeviceSettingsActivity_MembersInjector implements MembersInjector<OpenBluetoothDeviceSettingsActivity> {
  @Override
  public void injectMembers(OpenBluetoothDeviceSettingsActivity instance) {
  }
}
