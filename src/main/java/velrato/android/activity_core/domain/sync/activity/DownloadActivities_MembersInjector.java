/*
 * Dagger MembersInjector for DownloadActivities: it holds no providers, and injectMembers makes no
 * change to the instance it receives.
 */
package velrato.android.activity_core.domain.sync.activity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DownloadActivities_MembersInjector
    implements MembersInjector<DownloadActivities> {
  public DownloadActivities_MembersInjector() {
  }

  @Override
  public void injectMembers(DownloadActivities instance) {
  }
}
