/*
 * Dagger members injector for DeviceConnectionBottomSheetContent; it holds no providers and
 * injectMembers sets nothing, so the passed instance keeps only what its own code assigns.
 */
package velrato.android.features.devices.presentation.deviceconnection;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceConnectionBottomSheetContent_MembersInjector implements MembersInjector<DeviceConnectionBottomSheetContent> {
  // The constructor takes no arguments because there are no dependencies to supply.
  public DeviceConnectionBottomSheetContent_MembersInjector() {
  }

  @Override
  public void injectMembers(DeviceConnectionBottomSheetContent instance) {
  }
}
