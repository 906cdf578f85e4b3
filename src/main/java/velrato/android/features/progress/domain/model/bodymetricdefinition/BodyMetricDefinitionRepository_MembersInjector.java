/*
 * Dagger members injector for BodyMetricDefinitionRepository; injectMembers has an empty body, so
 * calling it leaves the given repository just as its constructor made it.
 */
package velrato.android.features.progress.domain.model.bodymetricdefinition;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricDefinitionRepository_MembersInjector implements MembersInjector<BodyMetricDefinitionRepository> {
  @Override
  public void injectMembers(BodyMetricDefinitionRepository instance) {
  }
}
