/*
 * Dagger members injector for NetworkDetector that holds no providers, so injectMembers makes no
 * assignments and the passed instance stays unchanged.
 */
package velrato.android.common.data.network;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkDetector_MembersInjector implements MembersInjector<NetworkDetector> {
  public NetworkDetector_MembersInjector() {
  }

  @Override
  public void injectMembers(NetworkDetector instance) {
  }
}
