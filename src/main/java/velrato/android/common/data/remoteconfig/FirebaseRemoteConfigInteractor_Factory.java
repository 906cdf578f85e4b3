/*
 * Dagger factory for FirebaseRemoteConfigInteractor with no dependencies: get builds each object
 * through the no-argument constructor without caching, and a nested holder keeps one shared,
 * stateless factory object.
 */
package velrato.android.common.data.remoteconfig;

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
public final class FirebaseRemoteConfigInteractor_Factory implements Factory<FirebaseRemoteConfigInteractor> {
  @Override
  public FirebaseRemoteConfigInteractor get() {
    return new FirebaseRemoteConfigInteractor();
  }

  // Holder idiom: the JVM creates INSTANCE only when this nested class is first initialized, so
  // one factory exists without explicit locking.
  public static final class InstanceHolder {
    private static final FirebaseRemoteConfigInteractor_Factory INSTANCE = new FirebaseRemoteConfigInteractor_Factory();
  }
}
