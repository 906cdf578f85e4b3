/*
 * Dagger members injector for BodyMetricDataMapper; injectMembers has an empty body, so calling it
 * leaves the given instance just as its constructor made it.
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
public final class BodyMetricDataMapper_MembersInjector implements MembersInjector<BodyMetricDataMapper> {
  @Override
  public void injectMembers(BodyMetricDataMapper instance) {
  }
}
