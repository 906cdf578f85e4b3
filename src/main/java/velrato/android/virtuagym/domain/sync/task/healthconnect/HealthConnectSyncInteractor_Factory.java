/*
 * Dagger-generated factory whose get() returns a fresh HealthConnectSyncInteractor on every call.
 * Its nested InstanceHolder builds one factory in a static initializer that runs once, on class
 * initialization.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HealthConnectSyncInteractor_Factory implements Factory {
  @Override
  public final Object get() {
    return new HealthConnectSyncInteractor();
  }

  public static final class InstanceHolder {
    static {
      new HealthConnectSyncInteractor_Factory();
    }
  }
}
