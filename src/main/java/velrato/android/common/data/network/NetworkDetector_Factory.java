/*
 * Dagger factory for NetworkDetector with no dependencies and no holder singleton: get builds the
 * object through its no-argument constructor without caching it.
 */
package velrato.android.common.data.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkDetector_Factory implements Factory<NetworkDetector> {
  @Override
  public NetworkDetector get() {
    return new NetworkDetector();
  }
}
