/*
 * Dagger-generated MembersInjector for HealthConnectSync. injectMembers has an empty body and
 * leaves the given instance, or null, untouched.
 */
package velrato.android.virtuagym.domain.sync.task.healthconnect;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HealthConnectSync_MembersInjector implements MembersInjector<HealthConnectSync> {
  @Override
  public void injectMembers(HealthConnectSync instance) {
  }
}
