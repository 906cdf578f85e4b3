/*
 * Dagger MembersInjector for DownloadForceInsertActivities: it holds no providers, and
 * injectMembers makes no change to the instance it receives from the caller.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadForceInsertActivities_MembersInjector
    implements MembersInjector<DownloadForceInsertActivities> {
  public DownloadForceInsertActivities_MembersInjector() {
  }

  @Override
  public void injectMembers(DownloadForceInsertActivities instance) {
  }
}
