/*
 * Dagger members injector for DownloadClubSubscribedContentPlanDefinitions; injectMembers has an
 * empty body, so it writes no fields, reads nothing from the instance and leaves it as passed.
 */
package velrato.android.activity_core.domain.sync.elralor.download;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DownloadClubSubscribedContentPlanDefinitions_MembersInjector implements MembersInjector<DownloadClubSubscribedContentPlanDefinitions> {
  @Override
  public void injectMembers(final DownloadClubSubscribedContentPlanDefinitions instance) {}
}
