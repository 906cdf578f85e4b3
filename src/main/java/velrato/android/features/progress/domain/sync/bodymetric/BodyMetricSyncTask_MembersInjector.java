/*
 * Dagger members injector for BodyMetricSyncTask; injectMembers has an empty body, so calling it
 * leaves the given task as constructed.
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
public final class BodyMetricSyncTask_MembersInjector implements MembersInjector<BodyMetricSyncTask> {
  @Override
  public void injectMembers(BodyMetricSyncTask instance) {
  }
}
