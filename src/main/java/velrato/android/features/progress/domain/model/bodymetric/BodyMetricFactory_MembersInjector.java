/*
 * Dagger members injector for BodyMetricFactory; injectMembers has an empty body, so calling it
 * leaves the given instance as constructed.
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
public final class BodyMetricFactory_MembersInjector implements MembersInjector<BodyMetricFactory> {
  @Override
  public void injectMembers(BodyMetricFactory instance) {
  }
}
