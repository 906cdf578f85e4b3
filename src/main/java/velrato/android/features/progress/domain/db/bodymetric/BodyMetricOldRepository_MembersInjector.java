/*
 * Dagger members injector for BodyMetricOldRepository; injectMembers has an empty body, so calling
 * it leaves the given instance just as its constructor made it.
 */
package velrato.android.features.progress.domain.db.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricOldRepository_MembersInjector implements MembersInjector<BodyMetricOldRepository> {
  @Override
  public void injectMembers(BodyMetricOldRepository instance) {
  }
}
