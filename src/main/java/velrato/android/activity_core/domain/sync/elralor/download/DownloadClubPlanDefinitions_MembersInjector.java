/*
 * Dagger members injector for DownloadClubPlanDefinitions; injectMembers has an empty body, so it
 * writes no fields and the passed instance stays unchanged.
 */
package velrato.android.activity_core.domain.sync.elralor.download;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadClubPlanDefinitions_MembersInjector implements MembersInjector<DownloadClubPlanDefinitions> {
  @Override
  public void injectMembers(final DownloadClubPlanDefinitions instance) {}
}
