/*
 * Dagger MembersInjector for DownloadPlanInstances; injectMembers has an empty body, so applying
 * it to an instance sets no fields at all.
 */
package velrato.android.activity_core.domain.sync.planinstance;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadPlanInstances_MembersInjector implements MembersInjector<DownloadPlanInstances> {
  @Override
  public void injectMembers(DownloadPlanInstances instance) {
  }
}
