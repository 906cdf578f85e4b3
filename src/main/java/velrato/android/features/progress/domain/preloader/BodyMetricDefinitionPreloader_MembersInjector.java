/*
 * Dagger members injector for BodyMetricDefinitionPreloader; injectMembers has an empty body, so
 * calling it leaves the given preloader just as its constructor made it.
 */
package velrato.android.features.progress.domain.preloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BodyMetricDefinitionPreloader_MembersInjector implements MembersInjector<BodyMetricDefinitionPreloader> {
  @Override
  public void injectMembers(BodyMetricDefinitionPreloader instance) {
  }
}
