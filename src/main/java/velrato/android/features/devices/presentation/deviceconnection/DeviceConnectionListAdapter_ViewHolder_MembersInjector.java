/*
 * Dagger members injector for DeviceConnectionListAdapter.ViewHolder; injectMembers sets no
 * fields, so each view holder passed in is left exactly as it was.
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
public final class DeviceConnectionListAdapter_ViewHolder_MembersInjector implements MembersInjector<DeviceConnectionListAdapter.ViewHolder> {
  // Takes no providers because nothing is injected.
  public DeviceConnectionListAdapter_ViewHolder_MembersInjector() {
  }

  @Override
  public void injectMembers(DeviceConnectionListAdapter.ViewHolder instance) {
  }
}
