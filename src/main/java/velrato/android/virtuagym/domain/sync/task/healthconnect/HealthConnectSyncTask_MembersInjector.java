/*
 * Dagger-generated MembersInjector for HealthConnectSyncTask. injectMembers has an empty body, so
 * the passed instance, or null, is left as it was.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnectSyncTask_MembersInjector implements MembersInjector<HealthConnectSyncTask> {
  @Override
  public void injectMembers(HealthConnectSyncTask instance) {
  }
}
