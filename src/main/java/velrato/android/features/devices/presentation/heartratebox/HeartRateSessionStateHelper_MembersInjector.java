/*
 * Dagger members injector for HeartRateSessionStateHelper; injectMembers sets no fields, so the
 * passed helper is left exactly as it was.
 */
package velrato.android.features.devices.presentation.heartratebox;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeartRateSessionStateHelper_MembersInjector implements MembersInjector<HeartRateSessionStateHelper> {
  // No providers are needed, so the constructor takes none.
  public HeartRateSessionStateHelper_MembersInjector() {
  }

  @Override
  public void injectMembers(HeartRateSessionStateHelper instance) {
  }
}
