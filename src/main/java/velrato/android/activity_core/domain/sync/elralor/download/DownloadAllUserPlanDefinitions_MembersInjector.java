/*
 * Dagger members injector for DownloadAllUserPlanDefinitions; injectMembers has an empty body, so
 * it writes no fields and the passed instance stays as it was.
 */
package velrato.android.activity_core.domain.sync.elralor.download;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadAllUserPlanDefinitions_MembersInjector implements MembersInjector<DownloadAllUserPlanDefinitions> {
  @Override
  public void injectMembers(final DownloadAllUserPlanDefinitions instance) {}
}
