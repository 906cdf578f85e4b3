/*
 * Supplies OpenBluetoothDeviceSettingsPresenter objects through the Dagger Factory interface,
 * where get calls the presenter's no-argument constructor and so draws no dependencies from the
 * graph.
 */
package velrato.android.virtuagym.presentation.screen.zallafen.pulse.setting.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OpenBluetoothDeviceSettingsPresenter_Factory implements Factory {
  @Override
  public final Object get() {
    new OpenBluetoothDeviceSettingsPresenter();
    throw null;
  }
}
