/*
 * Dagger members injector for NavigatorExternalDevices; injectMembers sets no fields, so the
 * passed navigator is left exactly as it was.
 */
package velrato.android.features.devices.presentation.navigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigatorExternalDevices_MembersInjector implements MembersInjector<NavigatorExternalDevices> {
  // Takes no providers, as there is nothing to inject.
  public NavigatorExternalDevices_MembersInjector() {
  }

  @Override
  public void injectMembers(NavigatorExternalDevices instance) {
  }
}
