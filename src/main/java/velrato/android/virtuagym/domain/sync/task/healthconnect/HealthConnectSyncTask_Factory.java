/*
 * Dagger-generated Factory for HealthConnectSyncTask whose get() invokes the task's no-argument
 * constructor. The factory holds no providers or other state.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HealthConnectSyncTask_Factory implements Factory {
  @Override
  public final Object get() {
    new HealthConnectSyncTask();
    throw null;
  }
}
