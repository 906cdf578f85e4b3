/*
 * Dagger members injector for OnyxSeDeviceScannerDialog; it declares no injected fields, so
 * injectMembers leaves the passed instance unchanged.
 */
package velrato.android.features.devices.presentation.widget.bleScanner;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnyxSeDeviceScannerDialog_MembersInjector implements MembersInjector<OnyxSeDeviceScannerDialog> {
  @Override
  public void injectMembers(OnyxSeDeviceScannerDialog instance) {
  }

}
