/*
 * Dagger members injector for BodyMetricUnitSystemConverter; injectMembers has an empty body, so
 * calling it leaves the given converter just as its constructor made it.
 */
package velrato.android.features.progress.domain.model.bodymetric;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricUnitSystemConverter_MembersInjector implements MembersInjector<BodyMetricUnitSystemConverter> {
  @Override
  public void injectMembers(BodyMetricUnitSystemConverter instance) {
  }
}
