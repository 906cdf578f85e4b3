/*
 * Dagger members injector for DownloadBodyMetrics; injectMembers has an empty body, so calling it
 * leaves the given instance just as its constructor made it.
 */
package velrato.android.features.progress.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadBodyMetrics_MembersInjector implements MembersInjector<DownloadBodyMetrics> {
  @Override
  public void injectMembers(DownloadBodyMetrics instance) {
  }
}
